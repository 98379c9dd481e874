/*
 * Handles a tap on the detail screen's download button by starting a Dexter check for
 * write-storage permission; StoragePermissionListener receives the result.
 */
package e.a.a.ui;

import android.view.View;
import android.widget.Button;

import com.karumi.dexter.Dexter;
import com.quasavel.modmcpemaster.viewkoss.DetailActivitykoss;

public final class DownloadClickListener implements View.OnClickListener {
    public final DetailActivitykoss activity;

    @Override
    public final void onClick(View view) {
        DetailActivitykoss detailActivity = this.activity;
        // Ask for storage permission, then hide the download button
        Dexter.withContext(detailActivity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new StoragePermissionListener(detailActivity)).check();
        Button button = detailActivity.binding.btnDownload;
        // 4 is View.INVISIBLE, so the button keeps its layout space. The button is hidden as soon
        // as the check starts, before the permission result arrives.
        button.setVisibility(4);
    }

    public DownloadClickListener(DetailActivitykoss activity) {
        this.activity = activity;
    }
}
