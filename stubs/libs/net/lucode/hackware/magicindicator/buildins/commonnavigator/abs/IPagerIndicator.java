// Stand-in for MagicIndicator (not served by any registry): a tab strip whose titles come from the app's adapter and follow the ViewPager; the indicator line is not drawn.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The line under the selected tab (a View); nothing is drawn, so it needs no page events. */
public interface IPagerIndicator {
}
