// Stand-in for MagicIndicator (not served by any registry): a tab strip whose titles come from the app's adapter and follow the ViewPager; the indicator line is not drawn.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title; it is told when its page becomes the selected one or stops being it. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
