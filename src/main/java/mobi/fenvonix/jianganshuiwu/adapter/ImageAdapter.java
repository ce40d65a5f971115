package mobi.fenvonix.jianganshuiwu.adapter;

/**
 * Only the type of an unused field in ImageUploadActivity, which shows its images in a
 * LinearLayout rather than through an adapter.
 */
public class ImageAdapter {
}
