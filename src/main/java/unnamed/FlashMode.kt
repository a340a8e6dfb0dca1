package unnamed

enum class FlashMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW;

    companion object {
        /**
         * A state of 1 in either argument gives OFF; otherwise a photo state of 2 gives PREVIEW
         * and a video state of 2 gives ON.
         */
        @JvmStatic
        internal fun from(
            photoState: Int,
            videoState: Int
        ) = when {
            // OFF is checked first, so photo 2 with video 1 gives OFF; photo 2 outranks video 2.
            photoState == 1 || videoState == 1 -> OFF
            photoState == 2 -> PREVIEW
            videoState == 2 -> ON
            else -> UNSPECIFIED
        }
    }
}
