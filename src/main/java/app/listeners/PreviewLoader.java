/*
 * Item-click callback that takes the URL at the clicked position and loads it as a Drawable with
 * Glide. The result is delivered to a MaskDrawableCallback built from the activity and the layer
 * callback.
 */
package app.listeners;

public final class PreviewLoader implements callbacks.ItemClickCallback {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.app.Activity context;
    public final java.util.List urls;
    public final layers.FilterState callback;

    @Override
    public final void onItemClick(int position) {
        // The list is raw, so a non-String element throws ClassCastException. A position outside
        // the list throws IndexOutOfBoundsException.
        String url = (String) urls.get(position);
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(this.context).asDrawable().load(url);
        // Glide loads asynchronously, so the target gets the drawable after onItemClick has
        // returned.
        request.into(new MaskDrawableCallback(this.activity, this.callback));
        System.out.println("bbbbbbbbbbbbbbbbbbvc-=" + position);
    }

    public PreviewLoader(com.bratero.politicalframes.MainActivity activity, android.app.Activity context, java.util.List links, layers.FilterState onLoaded) {
        this.activity = activity;
        this.context = context;
        this.urls = links;
        this.callback = onLoaded;

    }


}
