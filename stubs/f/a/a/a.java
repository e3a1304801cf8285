package f.a.a;

import android.app.Dialog;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Stand-in for the image-preview library's builder (not served): shows one picture full screen,
 * closed by back.
 */
public class a {

    private Context context;
    private String url;

    public static a l() {
        return new a();
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String url) {
        this.url = url;
        return this;
    }

    /**
     * A display flag of the caller's; the full-screen preview has no use for it.
     */
    public a H(boolean flag) {
        return this;
    }

    /**
     * A display flag of the caller's; the full-screen preview has no use for it.
     */
    public a I(boolean flag) {
        return this;
    }

    /**
     * Shows the picture.
     */
    public Dialog J() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView view = new PhotoView(context);
        view.setContentDescription(url);
        dialog.setContentView(view);
        Glide.with(context).load(url).into(view);
        dialog.show();
        return dialog;
    }
}
