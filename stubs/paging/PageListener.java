/* Stand-in for an unidentified library's page-scroll callback (not served) that MultiHandler implements. */
package paging;

public interface PageListener {
    void onScrolled(int position, float offset);
}
