/*
 * A Runnable that makes sure a BannerFlex folder exists under the public Pictures directory. It
 * then reports the path that fileName would have in that folder back to its FileSaveHelper through
 * postResult; it writes no file itself.
 */
package com.bratero.politicalframes.Editor;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class ImageSaveTask implements Runnable {

    public final FileSaveHelper owner;
    public final String fileName;
    public ImageSaveTask(FileSaveHelper owner, String fileName){
        this.owner = owner;
        this.fileName = fileName;
    }
    @Override
    public void run() {
        String path = null;
        try {
            File parentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String parent = parentDir.toString();
            path =  parent + "/BannerFlex" + "/" + fileName;
            File fullDir = new File(parent + "/BannerFlex");

            if(!fullDir.exists()) {
                fullDir.mkdirs();
            }
            // The path starts with a slash, so the parsed Uri has no scheme. Any exception in this
            // block is reported as a failed result carrying the exception's message.
            Uri uri = Uri.parse(path);
            FileSaveHelper.postResult(this.owner,true, path, null,uri,null);
        } catch (Exception e) {
            e.printStackTrace();
            FileSaveHelper.postResult(this.owner,false, null,e.getMessage(),null,null);
        }
    }
}
