// Stand-in for emoji2's metadata loader interface as its callers name it (the font loader below is
// private in FontRequestEmojiCompatConfig): a(callback) starts a load that ends in the callback.
package androidx.emoji2.text;

public interface i_2 {
    void a(EmojiCompat.MetadataRepoLoaderCallback callback);
}
