/*
 * Reports the platform target as the fixed string "fabric" to any code that asks for it at
 * runtime.
 */
package architectury_inject_SubtitleMod_common_0d4e624d22474e14b40da279bfe87289_5202b0d26ce687b5d3837361c9d1fabc180179749a4669d115be6d6cab79e9b6SubtitleModCommon12011311devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
