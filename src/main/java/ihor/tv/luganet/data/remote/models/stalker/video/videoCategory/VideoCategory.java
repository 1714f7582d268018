package ihor.tv.luganet.data.remote.models.stalker.video.videoCategory;

/**
 * Reply of the video category list; no screen reads its fields.
 */
public class VideoCategory {
}
