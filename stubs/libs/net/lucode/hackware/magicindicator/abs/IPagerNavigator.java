// Stand-in for MagicIndicator (not served by any registry): a tab strip whose titles come from the app's adapter and follow the ViewPager; the indicator line is not drawn.
package net.lucode.hackware.magicindicator.abs;

/** What MagicIndicator forwards to its navigator. */
public interface IPagerNavigator {

    /** Called once the navigator has been added to a MagicIndicator. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
