/*
 * Maps a tap on a share-options row to a target by the row's adapter position. Position 0 shares
 * through the chooser with no package, positions 1 to 5 each pick a fixed app package, and
 * position 6 builds a separate mail intent. For 1 to 6 the package is first checked with
 * isPackageInstalled. If it is missing, a toast names the app and nothing is shared. Positions 0
 * to 5 end in shareToApp, which attaches the image Uri the adapter holds.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class ShareOptionClickListener implements View.OnClickListener {
    public final ShareOptionsAdapter adapter;
    public final ShareOptionsAdapter.ShareOptionViewHolder holder;

    public ShareOptionClickListener(ShareOptionsAdapter shareOptionsAdapter, ShareOptionsAdapter.ShareOptionViewHolder shareOptionViewHolder) {
        this.adapter = shareOptionsAdapter;
        this.holder = shareOptionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ShareOptionsAdapter shareOptionsAdapter = this.adapter;
        Objects.requireNonNull(shareOptionsAdapter);
        String str = null;
        // The position is read at click time. Row order must match the titles, icons and
        // backgrounds arrays given to ShareOptionsAdapter, or a row shares to the wrong app.
        switch (holder.getAdapterPosition()) {
            case 0:
                // str stays null, so shareToApp sets no package and the chooser offers every
                // matching app.
                break;
            case 1:
                if (shareOptionsAdapter.isPackageInstalled("com.instagram.android")) {
                    str = "com.instagram.android";
                    // Breaking instead of returning carries on to shareToApp with the chosen
                    // package.
                    break;
                } else {
                    shareOptionsAdapter.showToast("Failed! Instagram app not installed");
                    // Returning here skips shareToApp, so nothing is shared.
                    return;
                }
            case 2:
                if (shareOptionsAdapter.isPackageInstalled("com.whatsapp")) {
                    str = "com.whatsapp";
                    break;
                } else {
                    shareOptionsAdapter.showToast("Failed! Whatsapp app not installed");
                    return;
                }
            case 3:
                if (shareOptionsAdapter.isPackageInstalled("com.facebook.katana")) {
                    str = "com.facebook.katana";
                    break;
                } else {
                    shareOptionsAdapter.showToast("Failed! Facebook app not installed");
                    return;
                }
            case 4:
                if (shareOptionsAdapter.isPackageInstalled("com.facebook.orca")) {
                    str = "com.facebook.orca";
                    break;
                } else {
                    shareOptionsAdapter.showToast("Failed! Messenger app not installed");
                    return;
                }
            case 5:
                if (shareOptionsAdapter.isPackageInstalled("com.twitter.android")) {
                    str = "com.twitter.android";
                    break;
                } else {
                    shareOptionsAdapter.showToast("Failed! Twitter app not installed");
                    return;
                }
            case 6:
                if (shareOptionsAdapter.isPackageInstalled("com.google.android.gm")) {
                    // The intent is set to the mail app that the installed check looked for.
                    Intent shareWithOpt = new Intent(Intent.ACTION_SEND);
                    shareWithOpt.setPackage("com.google.android.gm");
                    shareWithOpt.setType("image/jpeg");
                    shareWithOpt.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    shareWithOpt.putExtra(Intent.EXTRA_SUBJECT, "Invitation for TextOnPhoto App");
                    shareWithOpt.putExtra(Intent.EXTRA_TEXT, "Hey i have installed this app for adding styled text on photos. It contains alot of other editing features too. You must try this app");

                    // Unlike shareToApp, this path sends image/jpeg with a fixed subject and body
                    // and never adds the app link.
                    shareWithOpt.putExtra(Intent.EXTRA_STREAM, shareOptionsAdapter.uri);
                    // The return right after this keeps shareToApp from being called a second
                    // time.
                    shareOptionsAdapter.activity.startActivity(Intent.createChooser(shareWithOpt, "Sharing Options"));
                    return;
                } else {
                    shareOptionsAdapter.showToast("Failed! Gmail app not installed");
                    return;
                }
            // Covers positions above 6 and NO_POSITION (-1), which a row has while it is being
            // removed; such taps do nothing.
            default:
                return;
        }
        // Only positions 0 to 5 reach this line; str is null for 0 and a package name for the
        // others.
        shareOptionsAdapter.shareToApp(str);
    }
}
