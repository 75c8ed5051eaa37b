// Stand-in for the image loader (c.e.a.B): hands the loading on to Picasso 2.5.2.
package c.e.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class B {
    private final Picasso picasso;

    private B(Picasso picasso) {
        this.picasso = picasso;
    }

    public static B a(Context context) {
        return new B(Picasso.with(context));
    }

    public Request a(Uri uri) {
        return new Request(picasso.load(uri));
    }

    /** One load: a(view, callback) loads the image into the view; the callback may be null. */
    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        public void a(ImageView view, Callback callback) {
            creator.into(view, callback);
        }
    }
}
