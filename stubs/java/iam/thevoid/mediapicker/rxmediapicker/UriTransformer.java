// Stand-in for RxMediaPicker's iam.thevoid.mediapicker.rxmediapicker.UriTransformer: file(context) turns each
// picked Uri into a File: a file Uri as it is, any other (content) Uri copied into the app's cache folder.
package iam.thevoid.mediapicker.rxmediapicker;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * Each Uri is converted on the thread that emits it. A non-file Uri is copied in 8 KB chunks to a
 * cache file named from the current millis and the MIME type's extension, and an IOException
 * reaches subscribers as onError.
 */
public final class UriTransformer {

    private UriTransformer() {
    }

    public static Observable.Transformer<Uri, File> file(final Context context) {
        return new Observable.Transformer<Uri, File>() {
            @Override
            public Observable<File> call(Observable<Uri> uris) {
                return uris.map(new Func1<Uri, File>() {
                    @Override
                    public File call(Uri uri) {
                        try {
                            return toFile(context, uri);
                        } catch (IOException e) {
                            throw Exceptions.propagate(e);
                        }
                    }
                });
            }
        };
    }

    private static File toFile(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(context.getCacheDir(),
                "picked_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
