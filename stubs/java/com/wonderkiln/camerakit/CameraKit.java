// Stand-in for CameraKit's CameraKit constants (com.wonderkiln:camerakit), which Maven Central does not serve.
package com.wonderkiln.camerakit;

public class CameraKit {
    public static class Constants {
        public static final int FACING_BACK = 0;
        public static final int FACING_FRONT = 1;
        public static final int FLASH_OFF = 0;
        public static final int FLASH_ON = 1;
    }
}
