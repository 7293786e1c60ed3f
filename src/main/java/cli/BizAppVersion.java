package cli;

/**
 * Encapsulates the information necessary for versioning business apps. The name must be consistent and the version
 * should follow semantic versioning guidelines.
 */
public interface BizAppVersion {

    /**
     * @return Name of the BizApp, should be consistent across versions. For example: "aws-cloud-bizapp"
     */
    String getBizAppName();

    /**
     * @return Version of the BizApp, should follow semantic versioning. For example: "1.0.3"
     */
    String getBizAppVersion();

}
