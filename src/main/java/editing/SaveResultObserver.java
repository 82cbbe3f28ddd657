package editing;

import androidx.lifecycle.Observer;

import com.bratero.politicalframes.Editor.FileSaveHelper;

/**
 * Hands each save result to the helper's listener, if one is set.
 */
public class SaveResultObserver implements Observer<FileSaveHelper.SaveResult> {
    public final FileSaveHelper helper;

    public SaveResultObserver(FileSaveHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onChanged(FileSaveHelper.SaveResult result) {
        // The listener is read on each change, so one set later gets the results that follow.
        if (helper.listener != null) {
            helper.listener.onImageSaved(result.success, result.filePath, result.errorMessage, result.uri);
        }
    }
}
