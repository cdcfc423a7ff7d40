/* Stand-in for Material's TabLayout.TabView content size (package-private in Material). */
package tabs;

public interface TabItemView {
    int getContentWidth();

    int getContentHeight();
}
