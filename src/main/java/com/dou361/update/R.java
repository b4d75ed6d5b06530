package com.dou361.update;

public final class R
{
  public static final class id
  {
    public static final int jjdxm_update_wifi_indicator = 2131690152;
    public static final int jjdxm_update_content = 2131690153;
    public static final int jjdxm_update_id_check = 2131690154;
    public static final int jjdxm_update_id_ok = 2131690155;
    public static final int jjdxm_update_id_cancel = 2131690156;
    public static final int jjdxm_update_progress_bar = 2131690591;
    public static final int jjdxm_update_progress_text = 2131690592;
    public static final int jjdxm_update_iv_icon = 2131690593;
    public static final int jjdxm_update_notification = 2131690594;
    public static final int jjdxm_update_title = 2131690595;
    public static final int jjdxm_update_notification_controller = 2131690596;
    public static final int jjdxm_update_rich_notification_continue = 2131690597;
    public static final int jjdxm_update_rich_notification_cancel = 2131690598;
  }
  
  public static final class string
  {
    public static final int jjdxm_update_action_cancel = 2131230787;
    public static final int jjdxm_update_action_continue = 2131230788;
    public static final int jjdxm_update_action_pause = 2131230789;
    public static final int jjdxm_update_dialog_installapk = 2131230790;
    public static final int jjdxm_update_gprscondition = 2131230791;
    public static final int jjdxm_update_ignore = 2131230792;
    public static final int jjdxm_update_installnow = 2131230793;
    public static final int jjdxm_update_newversion = 2131230794;
    public static final int jjdxm_update_notnow = 2131230795;
    public static final int jjdxm_update_targetsize = 2131230796;
    public static final int jjdxm_update_updatecontent = 2131230797;
    public static final int jjdxm_update_updatenow = 2131230798;
    public static final int jjdxm_update_updatetitle = 2131230799;
  }
  
  public static final class layout
  {
    public static final int jjdxm_download_dialog = 2130968776;
    public static final int jjdxm_download_notification = 2130968777;
    public static final int jjdxm_update_dialog = 2130968778;
  }
  
  public static final class drawable
  {
    public static final int jjdxm_common_gradient_green = 2130837673;
    public static final int jjdxm_common_gradient_orange = 2130837674;
    public static final int jjdxm_common_gradient_red = 2130837675;
    public static final int jjdxm_update_btn_check_off_focused_holo_light = 2130837676;
    public static final int jjdxm_update_btn_check_off_holo_light = 2130837677;
    public static final int jjdxm_update_btn_check_off_pressed_holo_light = 2130837678;
    public static final int jjdxm_update_btn_check_on_focused_holo_light = 2130837679;
    public static final int jjdxm_update_btn_check_on_holo_light = 2130837680;
    public static final int jjdxm_update_btn_check_on_pressed_holo_light = 2130837681;
    public static final int jjdxm_update_button_cancel_bg_selector = 2130837682;
    public static final int jjdxm_update_button_check_selector = 2130837683;
    public static final int jjdxm_update_button_close_bg_selector = 2130837684;
    public static final int jjdxm_update_button_ok_bg_selector = 2130837685;
    public static final int jjdxm_update_close_bg_normal = 2130837686;
    public static final int jjdxm_update_close_bg_tap = 2130837687;
    public static final int jjdxm_update_dialog_bg = 2130837688;
    public static final int jjdxm_update_title_bg = 2130837689;
    public static final int jjdxm_update_wifi_disable = 2130837690;
  }
}
