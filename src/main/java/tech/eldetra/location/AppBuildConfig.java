/*
 * Fixed build-time values for a release, non-debug build: application id, build type, flavor, and
 * version code and name.
 */
package tech.eldetra.location;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "tech.eldetra.location";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "tencent";

  public static final int VERSION_CODE = 15;

  public static final String VERSION_NAME = "1.1.1";
}
