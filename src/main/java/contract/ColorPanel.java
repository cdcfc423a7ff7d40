package contract;

/** What the pixel editor's state holds as its colour panel: the presenter part that opens the colour picker (RewardedAdCallback). */
public interface ColorPanel {
}
