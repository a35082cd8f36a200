package o;

import android.view.View;

import garnetec.setting.view.StandardSubChartSettingItemView;

/**
 * Forwards each click on its view, together with the stored setting item, to
 * StandardSubChartSettingItemView.handleClick.
 */
public final class SettingClickListener
  implements View.OnClickListener
{
  private final StandardSubChartSettingItemView settingView;
  
  public SettingClickListener(StandardSubChartSettingItemView paramStandardSubChartSettingItemView)
  {
    settingView = paramStandardSubChartSettingItemView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    StandardSubChartSettingItemView.handleClick(settingView, paramView);
  }
}
