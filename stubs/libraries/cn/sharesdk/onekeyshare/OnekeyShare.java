// Stand-in for ShareSDK's OnekeyShare: hands the image to the system's share chooser, through
// a MediaStore copy (a content Uri other apps can read).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;

public class OnekeyShare {

    private String imagePath;

    /** The stand-in has no single sign-on to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void show(Context context) {
        String uri;
        try {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, new File(imagePath).getName(), null);
        } catch (FileNotFoundException e) {
            uri = null;
        }
        if (uri == null) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        context.startActivity(Intent.createChooser(send, "分享"));
    }
}
