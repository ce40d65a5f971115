/*
 * Tests the report screen's photo flow. A gallery pick served by the Gallery provider and a camera
 * shot written to the app's requested output file are each uploaded to the server and shown as a
 * thumbnail. The report is then submitted and reopened from UploadManagerActivity. choose opens
 * the add-picture popup and returns the intent the app started for a result, which the test
 * answers through receiveResult. The Server rule restarts the backend for each test, and setUp
 * registers the provider before building the screen.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.started;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.videogo.OblatixApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import mobi.fenvonix.jianganshuiwu.R;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadActivityTest {

    /**
     * A fixed PNG image written to disk as both the gallery image and the camera photo. Glide must
     * be able to decode it for drawn to pass.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** The gallery: content://gallery/PATH has the image file PATH in its DATA column. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The query ignores projection and selection and returns one row holding the URI's
            // path. The app then reads that path as the image file.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            c.addRow(new Object[]{uri.getPath()});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private ImageUploadActivity screen;
    private ViewGroup images;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        screen = Robolectric.buildActivity(ImageUploadActivity.class).setup().get();
        images = screen.findViewById(R.id.id_image_list);
    }

    /** Opens the photo popup, clicks the given source and returns the intent the app started. */
    private IntentForResult choose(int button) {
        screen.findViewById(R.id.id_add_pic).performClick();
        // The source buttons live in the popup window the add button opens, not in the activity's
        // own views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** The camera: writes the photo (if any) where the app asked and answers OK. */
    private void takePhoto(byte[] photo) throws Exception {
        IntentForResult camera = choose(R.id.picture_selector_take_photo_btn);
        // The app names its output file in EXTRA_OUTPUT. With a null photo nothing is written
        // there, which makes the upload fail in the second test.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (photo != null) {
            Files.write(new File(out.getPath()).toPath(), photo);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Whether the list has a thumbnail at i whose view holds the loaded picture (Glide sets none before, or on failure). */
    private static boolean drawn(ViewGroup list, int i) {
        // The row count is checked first, so asking for a thumbnail that is not there yet simply
        // returns false while waitFor keeps polling.
        return list.getChildCount() > i && ((ImageView) list.getChildAt(i).findViewById(R.id.id_image)).getDrawable() != null;
    }

    @Test
    public void photosAreUploadedAndTheReportIsListedWithThem() throws Exception {
        ((OblatixApplication) screen.getApplication()).setLoginUserName("guest");
        ((Spinner) screen.findViewById(R.id.id_event_type)).setSelection(3);
        ((EditText) screen.findViewById(R.id.id_event_desc)).setText("新华路积水");

        File picture = new File(screen.getFilesDir(), "gallery.png");
        Files.write(picture.toPath(), PNG);
        IntentForResult pick = choose(R.id.picture_selector_pick_picture_btn);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery" + picture.getPath())));
        waitFor(() -> drawn(images, 0));
        takePhoto(PNG);
        waitFor(() -> drawn(images, 1));

        // Clicking the second thumbnail must show an ImageDialog, and the image inside it is
        // clicked too.
        images.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.id_image_show).performClick();
        // Deleting the first thumbnail, the gallery image, leaves only the camera photo to submit.
        images.getChildAt(0).findViewById(R.id.id_image_del_button).performClick();
        assertEquals(1, images.getChildCount());

        screen.findViewById(R.id.id_commit_event).performClick();
        // The screen finishes only after the report is committed.
        waitFor(screen::isFinishing);

        UploadManagerActivity list = Robolectric.buildActivity(UploadManagerActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.id_upload_list);
        // The list is expected to hold 5 reports, with the new one at position 0.
        waitFor(() -> rows.getCount() == 5);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("新华路积水", UploadManagerActivityTest.text(row, R.id.id_event_desc));
        // Spinner position 3 is listed under this type label, and the creator is the login name
        // set at the start.
        assertEquals("重点路段", UploadManagerActivityTest.text(row, R.id.id_event_type));
        assertEquals("guest", UploadManagerActivityTest.text(row, R.id.id_create));
        // Clicking the row opens the report again in ImageUploadActivity, started by the list.
        rows.performItemClick(row, 0, 0);
        ImageUploadActivity report = started(ImageUploadActivity.class).get();
        ViewGroup shown = report.findViewById(R.id.id_image_list);
        assertEquals(1, shown.getChildCount());
        // The kept image is now referenced by its uploaded URL under the server's files/up- path,
        // and it must load from there.
        assertTrue(((String) shown.getChildAt(0).getTag()).startsWith(server.baseUrl() + "files/up-"));
        waitFor(() -> drawn(shown, 0));
    }

    @Test
    public void failedUploadShowsTheMessageAndAddsNoThumbnail() throws Exception {
        // With no photo file, the upload fails, the failure toast shows and no thumbnail is added.
        takePhoto(null);
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, images.getChildCount());
    }
}
