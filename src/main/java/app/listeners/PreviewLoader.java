package app.listeners;

/**
 * Loads the image at a clicked position through Glide and delivers it to a mask callback.
 */
public final class PreviewLoader implements callbacks.ItemClickCallback {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.app.Activity context;
    public final java.util.List urls;
    public final layers.FilterState callback;

    @Override
    public final void loadImageAt(int position) {
        // The position must be in range for the list, and each element must be a String.
        String url = (String) urls.get(position);
        com.bumptech.glide.h_2 request = com.bumptech.glide.b_2.d(this.context).l().z(url);
        request.w(new MaskDrawableCallback(this.activity, this.callback), null, request, imageloading.CacheOptions.DEFAULT);
        System.out.println("bbbbbbbbbbbbbbbbbbvc-=" + position);
    }

    public PreviewLoader(com.bratero.politicalframes.MainActivity activity, android.app.Activity context, java.util.List links, layers.FilterState onLoaded) {
        this.activity = activity;
        this.context = context;
        this.urls = links;
        this.callback = onLoaded;

    }


}
