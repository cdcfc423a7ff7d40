package app.ralnolin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.belbenex.ControllerHolder;
import app.prefs.AppPreferences;
import app.utils.AppUtilsKt;
import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.model.BgGalleryItem;
import ru.quavilio.skin_master_for_mcpe.model.ImageEditorGalleryItem;
import utils.BitmapUtils;

/**
 * A grid of pictures in two roles, told apart by the constructor: the background gallery
 * (bundled backgrounds and the photos of "Background gallery", a click hands the background to
 * the listener) and the image editor's gallery (the saved pictures, a click opens the item's
 * dialog: edit, delete, open). Pictures load off the main thread.
 */
public final class BackgroundGalleryAdapter extends RecyclerView.Adapter<BackgroundGalleryAdapter.ItemHolder> {

    /** A background picked in the background gallery. */
    public interface Listener {
        void onBackgroundClick(BgGalleryItem item);
    }

    public final ArrayList items;
    public final Listener listener;
    public final ControllerHolder galleryCallback;

    public BackgroundGalleryAdapter(Context context, Listener listener) {
        this.items = AppUtilsKt.loadBackgroundItems(context);
        this.listener = listener;
        this.galleryCallback = null;
    }

    public BackgroundGalleryAdapter(ControllerHolder galleryCallback) {
        this.items = new ArrayList(AppPreferences.getInstance().galleryItems);
        this.listener = null;
        this.galleryCallback = galleryCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false);
        return new ItemHolder(root, (ImageView) root.findViewById(R.id.image_gallery_item));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Object item = items.get(position);
        holder.item = item;
        holder.image.setImageBitmap(null);
        holder.itemView.setOnClickListener(view -> {
            if (galleryCallback != null) {
                new EditorClickHandler(galleryCallback, item, 0).onClick(view);
            } else if (listener != null) {
                listener.onBackgroundClick((BgGalleryItem) item);
            }
        });
        Context context = holder.image.getContext().getApplicationContext();
        App.pool.executor.execute(() -> {
            Bitmap bitmap = item instanceof BgGalleryItem
                    ? BitmapUtils.loadBackground((BgGalleryItem) item, context)
                    : loadGalleryPicture(context, (ImageEditorGalleryItem) item);
            App.pool.mainHandler.post(() -> {
                // the holder may show another item by now
                if (holder.item == item) {
                    holder.image.setImageBitmap(bitmap);
                }
            });
        });
    }

    /** A saved picture of filesDir/Image editor gallery, sampled down to about a quarter of the screen. */
    static Bitmap loadGalleryPicture(Context context, ImageEditorGalleryItem item) {
        String path = new File(new File(context.getFilesDir(), "Image editor gallery"), item.getImage()).getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = Math.max(1, BitmapUtils.getScreenWidth() / 4);
        int height = Math.max(1, BitmapUtils.getScreenHeight() / 4);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        Object item;

        ItemHolder(View root, ImageView image) {
            super(root);
            this.image = image;
        }
    }

    /** Where the gallery's callers send their change notices: the adapter's own notifiers (RecyclerView's data observable). */
    public final RecyclerView.Adapter<ItemHolder> observable = this;
}
