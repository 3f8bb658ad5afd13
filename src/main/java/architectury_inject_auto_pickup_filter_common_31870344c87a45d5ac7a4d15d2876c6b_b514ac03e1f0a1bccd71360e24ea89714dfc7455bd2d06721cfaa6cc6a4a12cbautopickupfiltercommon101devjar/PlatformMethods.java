/*
 * Returns the fixed target name "neoforge", the only value this build reports.
 */
package architectury_inject_auto_pickup_filter_common_31870344c87a45d5ac7a4d15d2876c6b_b514ac03e1f0a1bccd71360e24ea89714dfc7455bd2d06721cfaa6cc6a4a12cbautopickupfiltercommon101devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
