/*
 * Resolves inflated views to binding objects in two steps: layoutIds turns an R.layout id into a
 * small local id, and getDataBinder switches on that id, checks the root view's tag string and
 * constructs the matching Impl class. getLayoutId goes the other way, from a tag string to the
 * R.layout id through LayoutTagIds, and convertBrIdToString turns a BR id into its variable name
 * through BrIdNames. The three tables and the switch must list the same 44 layouts with the same
 * tag strings. Ids this module does not list come back as null or 0, and collectDependencies
 * supplies the mapper that handles those.
 */
package tech.eldetra.location;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.eldetra.location.databinding.AboutActivityBindingImpl;
import tech.eldetra.location.databinding.AddCareForActivityBindingImpl;
import tech.eldetra.location.databinding.ChangePasswordActivityBindingImpl;
import tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl;
import tech.eldetra.location.databinding.EditInfoActivityBindingImpl;
import tech.eldetra.location.databinding.FeedbackActivityBindingImpl;
import tech.eldetra.location.databinding.LoginActivityBindingImpl;
import tech.eldetra.location.databinding.MainActivityBindingImpl;
import tech.eldetra.location.databinding.MainLocateFragmentBindingImpl;
import tech.eldetra.location.databinding.MainLocationFragmentBindingImpl;
import tech.eldetra.location.databinding.MainMineFragmentBindingImpl;
import tech.eldetra.location.databinding.MainMsgFragmentBindingImpl;
import tech.eldetra.location.databinding.MsgItemBindingImpl;
import tech.eldetra.location.databinding.MyAuthActivityBindingImpl;
import tech.eldetra.location.databinding.PathActivityBindingImpl;
import tech.eldetra.location.databinding.RegiterActivityBindingImpl;
import tech.eldetra.location.databinding.SelectVipActivityBindingImpl;
import tech.eldetra.location.databinding.SingleEditActivityBindingImpl;
import tech.eldetra.location.databinding.UserInfoActivityBindingImpl;
import tech.eldetra.location.databinding.VipGoodsItemBindingImpl;
import tech.eldetra.location.databinding.LocationFragmentBindingImpl;
import tech.eldetra.location.databinding.LocationItemBindingImpl;
import tech.eldetra.location.databinding.LocationPathActivityBindingImpl;
import tech.eldetra.location.databinding.ViewLocationActivityBindingImpl;
import tech.eldetra.location.databinding.SearchFragmentBindingImpl;
import tech.eldetra.location.databinding.AddFriendActivityBindingImpl;
import tech.eldetra.location.databinding.AddFriendReqMsgBindingImpl;
import tech.eldetra.location.databinding.AuthorizeItemBindingImpl;
import tech.eldetra.location.databinding.AuthorizedActivityBindingImpl;
import tech.eldetra.location.databinding.BindPhoneActivityBindingImpl;
import tech.eldetra.location.databinding.FriendHelpMsgBindingImpl;
import tech.eldetra.location.databinding.GoodsItemBindingImpl;
import tech.eldetra.location.databinding.MineFragmentBindingImpl;
import tech.eldetra.location.databinding.MockCallActivityBindingImpl;
import tech.eldetra.location.databinding.MsgFragmentBindingImpl;
import tech.eldetra.location.databinding.NormalMsgBindingImpl;
import tech.eldetra.location.databinding.PayActivityBindingImpl;
import tech.eldetra.location.databinding.PhoneLoginActivityBindingImpl;
import tech.eldetra.location.databinding.RefundActivityBindingImpl;
import tech.eldetra.location.databinding.SettingItemBindingImpl;
import tech.eldetra.location.databinding.SplashActivityBindingImpl;
import tech.eldetra.location.databinding.UserCenterActivityBindingImpl;
import tech.eldetra.location.databinding.WarnActivityBindingImpl;
import tech.eldetra.location.databinding.WebViewActivityBindingImpl;

/**
 * Maps the app's data-binding layouts to their generated Impl classes, and BR ids to variable
 * names. DataBindingUtil reaches it through androidx.databinding.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids must stay above 0. A missing key in layoutIds reads as 0, which getDataBinder treats
   * as a layout from another module.
   */
  private static final int aboutActivityLayout = 1;

  /**
   * Each local id is a switch case label exactly once, so two constants with the same value would
   * not compile; the values need no particular order, only to be distinct and above 0.
   */
  private static final int addCareForActivityLayout = 2;

  private static final int changePasswordActivityLayout = 3;

  private static final int customerServiceActivityLayout = 4;

  private static final int editInfoActivityLayout = 5;

  private static final int loginActivityLayout = 6;

  private static final int mainActivityLayout = 7;

  /**
   * mainLocateFragmentLayout (8) and mainLocationFragmentLayout (9) differ only in Locate against
   * Location. Swapping them in layoutIds would send each view to the other case, whose tag check
   * would throw IllegalArgumentException.
   */
  private static final int mainLocateFragmentLayout = 8;

  private static final int mainLocationFragmentLayout = 9;

  private static final int mainMineFragmentLayout = 10;

  private static final int mainMsgFragmentLayout = 11;

  private static final int msgItemLayout = 12;

  private static final int myAuthActivityLayout = 13;

  private static final int pathActivityLayout = 14;

  private static final int regiterActivityLayout = 15;

  private static final int selectVipActivityLayout = 16;

  private static final int singleEditActivityLayout = 17;

  private static final int userInfoActivityLayout = 18;

  private static final int vipGoodsItemLayout = 19;

  /**
   * feedbackActivityLayout is 20 though its import sorts among the first layouts; its value only
   * has to match its layoutIds entry and its switch case, and both place it after
   * vipGoodsItemLayout.
   */
  private static final int feedbackActivityLayout = 20;

  private static final int locationFragmentLayout = 21;

  private static final int locationItemLayout = 22;

  private static final int locationPathActivityLayout = 23;

  private static final int viewLocationActivityLayout = 24;

  private static final int searchFragmentLayout = 25;

  private static final int addFriendActivityLayout = 26;
  private static final int addFriendReqMsgLayout = 27;

  private static final int authorizeItemLayout = 28;

  private static final int authorizedActivityLayout = 29;

  private static final int bindPhoneActivityLayout = 30;

  private static final int friendHelpMsgLayout = 31;

  private static final int goodsItemLayout = 32;

  private static final int mineFragmentLayout = 33;

  private static final int mockCallActivityLayout = 34;

  private static final int msgFragmentLayout = 35;

  private static final int normalMsgLayout = 36;

  private static final int payActivityLayout = 37;

  private static final int phoneLoginActivityLayout = 38;

  private static final int refundActivityLayout = 39;

  private static final int settingItemLayout = 40;

  private static final int splashActivityLayout = 41;

  private static final int userCenterActivityLayout = 42;

  private static final int warnActivityLayout = 43;

  /**
   * The highest id, 44, equals the number of layouts, so local ids run from 1 to 44 with no gaps
   * and a new layout would take 45.
   */
  private static final int webViewActivityLayout = 44;

  /**
   * Maps R.layout ids to the local ids above; capacity 44 matches the 44 entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(44);

  static {
    // Each put pairs a resource id with a local id. A layout left out here reads 0 in
    // getDataBinder, so its case can never run even though the case and its tag exist.
    layoutIds.put(R.layout.about_activity, aboutActivityLayout);
    layoutIds.put(R.layout.add_care_for_activity, addCareForActivityLayout);
    layoutIds.put(R.layout.change_password_activity, changePasswordActivityLayout);
    layoutIds.put(R.layout.customer_service_activity, customerServiceActivityLayout);
    layoutIds.put(R.layout.edit_info_activity, editInfoActivityLayout);
    layoutIds.put(R.layout.login_activity, loginActivityLayout);
    layoutIds.put(R.layout.main_activity, mainActivityLayout);
    layoutIds.put(R.layout.main_locate_fragment, mainLocateFragmentLayout);
    layoutIds.put(R.layout.main_location_fragment, mainLocationFragmentLayout);
    layoutIds.put(R.layout.main_mine_fragment, mainMineFragmentLayout);
    layoutIds.put(R.layout.main_msg_fragment, mainMsgFragmentLayout);
    layoutIds.put(R.layout.msg_item, msgItemLayout);
    layoutIds.put(R.layout.my_auth_activity, myAuthActivityLayout);
    layoutIds.put(R.layout.path_activity, pathActivityLayout);
    layoutIds.put(R.layout.regiter_activity, regiterActivityLayout);
    layoutIds.put(R.layout.select_vip_activity, selectVipActivityLayout);
    layoutIds.put(R.layout.single_edit_activity, singleEditActivityLayout);
    layoutIds.put(R.layout.user_info_activity, userInfoActivityLayout);
    layoutIds.put(R.layout.vip_goods_item, vipGoodsItemLayout);
    // feedback_activity is put after vip_goods_item, in local-id order; SparseIntArray keeps its
    // keys sorted itself, so the order of these puts does not affect lookups.
    layoutIds.put(R.layout.feedback_activity, feedbackActivityLayout);
    layoutIds.put(R.layout.location_fragment, locationFragmentLayout);
    layoutIds.put(R.layout.location_item, locationItemLayout);
    layoutIds.put(R.layout.location_path_activity, locationPathActivityLayout);
    layoutIds.put(R.layout.view_location_activity, viewLocationActivityLayout);
    layoutIds.put(R.layout.search_fragment, searchFragmentLayout);
    layoutIds.put(R.layout.add_friend_activity, addFriendActivityLayout);
    layoutIds.put(R.layout.add_friend_req_msg, addFriendReqMsgLayout);
    layoutIds.put(R.layout.authorize_item, authorizeItemLayout);
    layoutIds.put(R.layout.authorized_activity, authorizedActivityLayout);
    layoutIds.put(R.layout.bind_phone_activity, bindPhoneActivityLayout);
    layoutIds.put(R.layout.friend_help_msg, friendHelpMsgLayout);
    layoutIds.put(R.layout.goods_item, goodsItemLayout);
    layoutIds.put(R.layout.mine_fragment, mineFragmentLayout);
    layoutIds.put(R.layout.mock_call_activity, mockCallActivityLayout);
    layoutIds.put(R.layout.msg_fragment, msgFragmentLayout);
    layoutIds.put(R.layout.normal_msg, normalMsgLayout);
    layoutIds.put(R.layout.pay_activity, payActivityLayout);
    layoutIds.put(R.layout.phone_login_activity, phoneLoginActivityLayout);
    // Trace: DataBindingUtil.setContentView with R.layout.refund_activity finds 39 here, and case
    // refundActivityLayout builds RefundActivityBindingImpl if the root tag is
    // "layout/refund_activity_0".
    layoutIds.put(R.layout.refund_activity, refundActivityLayout);
    layoutIds.put(R.layout.setting_item, settingItemLayout);
    layoutIds.put(R.layout.splash_activity, splashActivityLayout);
    layoutIds.put(R.layout.user_center_activity, userCenterActivityLayout);
    layoutIds.put(R.layout.warn_activity, warnActivityLayout);
    // Putting a resource id a second time would keep only the later local id, since put replaces
    // the value of an existing key.
    layoutIds.put(R.layout.web_view_activity, webViewActivityLayout);
  }

  /**
   * Each call builds a new list holding a new base adapters mapper, and the capacity of 1 fits
   * that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets the base adapters mapper resolve layouts and ids this module does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for ids outside BrIdNames, which covers 0 to 5.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 3 gives "viewModel" and 0 gives "_all"; for 6 or a negative id SparseArray.get
    // returns null, which is passed on as null.
    String tmpBrId = BrIdNames.brIdNames.get(localId);
    if (tmpBrId == null) {
      return null;
    }
    return tmpBrId;
  }

  /**
   * Trace: layoutId R.layout.pay_activity reads 37 from layoutIds, and case payActivityLayout
   * compares the root tag with "layout/pay_activity_0". A match returns new
   * PayActivityBindingImpl(component, view), while the tag "layout/pay_activity_1" throws
   * IllegalArgumentException naming pay_activity.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts from other modules read 0 here and fall through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only local ids above 0 enter the tag check, so an untagged view of a layout not listed here
    // does not throw and gets null.
    if(localizedLayoutId > 0) {
      // The root tag names the layout variant, for example "layout/msg_item_0". Without it the
      // view cannot be matched.
      final Object tag = view.getTag();
      // A listed layout with an untagged root throws before any case runs, so each case compares
      // against a non-null tag.
      if(tag == null) {
        // A missing tag raises RuntimeException, while a wrong tag raises IllegalArgumentException
        // naming the layout, so the two failures can be told apart.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the one ending in _0. Every branch returns or throws,
      // so no case falls through to the next.
      switch(localizedLayoutId) {
        case  aboutActivityLayout: {
          // equals is called on the string literal, so a tag that is not a String, such as an
          // Integer, fails the match and reaches the throw rather than causing a
          // ClassCastException.
          if ("layout/about_activity_0".equals(tag)) {
            return new AboutActivityBindingImpl(component, view);
          }
          // The message carries the received tag. For example, a main_activity view passed with
          // about_activity's id gives "The tag for about_activity is invalid. Received:
          // layout/main_activity_0".
          throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
        }
        case  addCareForActivityLayout: {
          if ("layout/add_care_for_activity_0".equals(tag)) {
            return new AddCareForActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_care_for_activity is invalid. Received: " + tag);
        }
        case  changePasswordActivityLayout: {
          if ("layout/change_password_activity_0".equals(tag)) {
            return new ChangePasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_activity is invalid. Received: " + tag);
        }
        case  customerServiceActivityLayout: {
          if ("layout/customer_service_activity_0".equals(tag)) {
            return new CustomerServiceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_service_activity is invalid. Received: " + tag);
        }
        case  editInfoActivityLayout: {
          if ("layout/edit_info_activity_0".equals(tag)) {
            return new EditInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_info_activity is invalid. Received: " + tag);
        }
        case  loginActivityLayout: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  mainActivityLayout: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  mainLocateFragmentLayout: {
          if ("layout/main_locate_fragment_0".equals(tag)) {
            return new MainLocateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_locate_fragment is invalid. Received: " + tag);
        }
        case  mainLocationFragmentLayout: {
          if ("layout/main_location_fragment_0".equals(tag)) {
            return new MainLocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_location_fragment is invalid. Received: " + tag);
        }
        case  mainMineFragmentLayout: {
          if ("layout/main_mine_fragment_0".equals(tag)) {
            return new MainMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_mine_fragment is invalid. Received: " + tag);
        }
        case  mainMsgFragmentLayout: {
          if ("layout/main_msg_fragment_0".equals(tag)) {
            return new MainMsgFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_msg_fragment is invalid. Received: " + tag);
        }
        case  msgItemLayout: {
          if ("layout/msg_item_0".equals(tag)) {
            return new MsgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_item is invalid. Received: " + tag);
        }
        case  myAuthActivityLayout: {
          if ("layout/my_auth_activity_0".equals(tag)) {
            return new MyAuthActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_auth_activity is invalid. Received: " + tag);
        }
        case  pathActivityLayout: {
          if ("layout/path_activity_0".equals(tag)) {
            return new PathActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for path_activity is invalid. Received: " + tag);
        }
        // The layout name, tag, Impl class and constant all spell regiter the same way. Changing
        // the spelling in only one of them would make this case throw for every view of that
        // layout.
        case  regiterActivityLayout: {
          if ("layout/regiter_activity_0".equals(tag)) {
            return new RegiterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for regiter_activity is invalid. Received: " + tag);
        }
        case  selectVipActivityLayout: {
          if ("layout/select_vip_activity_0".equals(tag)) {
            return new SelectVipActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_vip_activity is invalid. Received: " + tag);
        }
        case  singleEditActivityLayout: {
          if ("layout/single_edit_activity_0".equals(tag)) {
            return new SingleEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_edit_activity is invalid. Received: " + tag);
        }
        case  userInfoActivityLayout: {
          if ("layout/user_info_activity_0".equals(tag)) {
            return new UserInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_activity is invalid. Received: " + tag);
        }
        // vip_goods_item (19) and goods_item (32) are separate layouts with separate tags, so a
        // view inflated from one never passes the other's case.
        case  vipGoodsItemLayout: {
          if ("layout/vip_goods_item_0".equals(tag)) {
            return new VipGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_goods_item is invalid. Received: " + tag);
        }
        case  feedbackActivityLayout: {
          if ("layout/feedback_activity_0".equals(tag)) {
            return new FeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
        }
        case  locationFragmentLayout: {
          if ("layout/location_fragment_0".equals(tag)) {
            return new LocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_fragment is invalid. Received: " + tag);
        }
        case  locationItemLayout: {
          if ("layout/location_item_0".equals(tag)) {
            return new LocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_item is invalid. Received: " + tag);
        }
        // location_path_activity (23) and path_activity (14) end alike, but equals needs the whole
        // tag to match, so neither case accepts the other's views.
        case  locationPathActivityLayout: {
          if ("layout/location_path_activity_0".equals(tag)) {
            return new LocationPathActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_path_activity is invalid. Received: " + tag);
        }
        case  viewLocationActivityLayout: {
          if ("layout/view_location_activity_0".equals(tag)) {
            return new ViewLocationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_location_activity is invalid. Received: " + tag);
        }
        case  searchFragmentLayout: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  addFriendActivityLayout: {
          if ("layout/add_friend_activity_0".equals(tag)) {
            return new AddFriendActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_friend_activity is invalid. Received: " + tag);
        }
        // add_friend_activity and add_friend_req_msg share a prefix, but
        // "layout/add_friend_activity_0" never equals this case's tag, so a view of that layout
        // with this id throws.
        case  addFriendReqMsgLayout: {
          if ("layout/add_friend_req_msg_0".equals(tag)) {
            return new AddFriendReqMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_friend_req_msg is invalid. Received: " + tag);
        }
        case  authorizeItemLayout: {
          if ("layout/authorize_item_0".equals(tag)) {
            return new AuthorizeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authorize_item is invalid. Received: " + tag);
        }
        case  authorizedActivityLayout: {
          if ("layout/authorized_activity_0".equals(tag)) {
            return new AuthorizedActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authorized_activity is invalid. Received: " + tag);
        }
        case  bindPhoneActivityLayout: {
          if ("layout/bind_phone_activity_0".equals(tag)) {
            return new BindPhoneActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_phone_activity is invalid. Received: " + tag);
        }
        case  friendHelpMsgLayout: {
          if ("layout/friend_help_msg_0".equals(tag)) {
            return new FriendHelpMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friend_help_msg is invalid. Received: " + tag);
        }
        case  goodsItemLayout: {
          if ("layout/goods_item_0".equals(tag)) {
            return new GoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item is invalid. Received: " + tag);
        }
        // mine_fragment (33) and main_mine_fragment (10) are separate layouts, as are msg_fragment
        // (35) and main_msg_fragment (11). Each case checks only its own tag.
        case  mineFragmentLayout: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  mockCallActivityLayout: {
          if ("layout/mock_call_activity_0".equals(tag)) {
            return new MockCallActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mock_call_activity is invalid. Received: " + tag);
        }
        case  msgFragmentLayout: {
          if ("layout/msg_fragment_0".equals(tag)) {
            return new MsgFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_fragment is invalid. Received: " + tag);
        }
        case  normalMsgLayout: {
          if ("layout/normal_msg_0".equals(tag)) {
            return new NormalMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_msg is invalid. Received: " + tag);
        }
        case  payActivityLayout: {
          if ("layout/pay_activity_0".equals(tag)) {
            return new PayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity is invalid. Received: " + tag);
        }
        // phone_login_activity (38) and login_activity (6) have different tags, so a
        // login_activity view passed with this id throws here.
        case  phoneLoginActivityLayout: {
          if ("layout/phone_login_activity_0".equals(tag)) {
            return new PhoneLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_login_activity is invalid. Received: " + tag);
        }
        case  refundActivityLayout: {
          if ("layout/refund_activity_0".equals(tag)) {
            return new RefundActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_activity is invalid. Received: " + tag);
        }
        case  settingItemLayout: {
          if ("layout/setting_item_0".equals(tag)) {
            return new SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
        }
        case  splashActivityLayout: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  userCenterActivityLayout: {
          if ("layout/user_center_activity_0".equals(tag)) {
            return new UserCenterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_center_activity is invalid. Received: " + tag);
        }
        case  warnActivityLayout: {
          if ("layout/warn_activity_0".equals(tag)) {
            return new WarnActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warn_activity is invalid. Received: " + tag);
        }
        // This is the last case, and ids 1 to 44 each have one, so every value stored in layoutIds
        // leads to a return or a throw.
        case  webViewActivityLayout: {
          if ("layout/web_view_activity_0".equals(tag)) {
            return new WebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from layoutIds, that is, a layout this module does not
    // list.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: "layout/warn_activity_0" gives
   * R.layout.warn_activity, which layoutIds turns into 43. A null tag, an unknown tag or a variant
   * such as "layout/warn_activity_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is checked before unboxing, because unboxing the null returned for an unknown
    // tag would throw NullPointerException.
    Integer tmpVal = LayoutTagIds.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The checks run in order: a null or empty array, or a layout missing from layoutIds, returns
   * null before view[0] is read, so an empty array is never indexed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // None of these layouts has a <merge> root, so a view array is never bound here. A known
    // layout whose first view has no tag throws; otherwise null.
    if(view == null || view.length == 0 || layoutIds.get(layoutId) <= 0) {
      return null;
    }
    // Reached only with a non-empty array and a listed layout, so view[0] exists; its missing tag
    // is reported as in the single-view form.
    if (view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * The static block of this nested class runs on the first use of brIdNames, that is, on the
   * first convertBrIdToString call, not when the outer class loads.
   */
  private static class BrIdNames {
    /**
     * Index 0, "_all", is the id used to notify every property at once. The other ids are the
     * literals the Impl classes compare in setVariable; see BR.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(6);
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "goods");
      brIdNames.put(2, "msg");
      // This must equal BR.viewModel, which is 3. If BR and this table disagree,
      // convertBrIdToString gives the wrong name for that id.
      brIdNames.put(3, "viewModel");
      brIdNames.put(4, "myAuthViewModel");
      // 5 is the highest id, so the initial capacity of 6 holds ids 0 to 5.
      brIdNames.put(5, "pathViewModel");
    }
  }

  /**
   * This class is also initialized lazily, on the first getLayoutId call with a non-null tag. An
   * initial capacity of 44 gives a table of 64 and a resize threshold of 48 at the default load
   * factor of 0.75, so the 44 puts never resize it.
   */
  private static class LayoutTagIds {
    /**
     * Keys must match the tag strings checked in getDataBinder. A new layout needs an entry here,
     * in layoutIds and in the switch.
     */
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(44);

    static {
      // Each key must be the exact literal its case compares. A key that differed would make
      // getLayoutId return an id whose case then rejects the view carrying that tag.
      layoutTagIds.put("layout/about_activity_0", R.layout.about_activity);
      layoutTagIds.put("layout/add_care_for_activity_0", R.layout.add_care_for_activity);
      layoutTagIds.put("layout/change_password_activity_0", R.layout.change_password_activity);
      layoutTagIds.put("layout/customer_service_activity_0", R.layout.customer_service_activity);
      layoutTagIds.put("layout/edit_info_activity_0", R.layout.edit_info_activity);
      layoutTagIds.put("layout/login_activity_0", R.layout.login_activity);
      layoutTagIds.put("layout/main_activity_0", R.layout.main_activity);
      layoutTagIds.put("layout/main_locate_fragment_0", R.layout.main_locate_fragment);
      layoutTagIds.put("layout/main_location_fragment_0", R.layout.main_location_fragment);
      layoutTagIds.put("layout/main_mine_fragment_0", R.layout.main_mine_fragment);
      layoutTagIds.put("layout/main_msg_fragment_0", R.layout.main_msg_fragment);
      layoutTagIds.put("layout/msg_item_0", R.layout.msg_item);
      layoutTagIds.put("layout/my_auth_activity_0", R.layout.my_auth_activity);
      layoutTagIds.put("layout/path_activity_0", R.layout.path_activity);
      layoutTagIds.put("layout/regiter_activity_0", R.layout.regiter_activity);
      layoutTagIds.put("layout/select_vip_activity_0", R.layout.select_vip_activity);
      layoutTagIds.put("layout/single_edit_activity_0", R.layout.single_edit_activity);
      layoutTagIds.put("layout/user_info_activity_0", R.layout.user_info_activity);
      layoutTagIds.put("layout/vip_goods_item_0", R.layout.vip_goods_item);
      // feedback_activity sits after vip_goods_item here as in layoutIds; HashMap lookups do not
      // depend on insertion order.
      layoutTagIds.put("layout/feedback_activity_0", R.layout.feedback_activity);
      layoutTagIds.put("layout/location_fragment_0", R.layout.location_fragment);
      layoutTagIds.put("layout/location_item_0", R.layout.location_item);
      layoutTagIds.put("layout/location_path_activity_0", R.layout.location_path_activity);
      layoutTagIds.put("layout/view_location_activity_0", R.layout.view_location_activity);
      layoutTagIds.put("layout/search_fragment_0", R.layout.search_fragment);
      layoutTagIds.put("layout/add_friend_activity_0", R.layout.add_friend_activity);
      layoutTagIds.put("layout/add_friend_req_msg_0", R.layout.add_friend_req_msg);
      layoutTagIds.put("layout/authorize_item_0", R.layout.authorize_item);
      layoutTagIds.put("layout/authorized_activity_0", R.layout.authorized_activity);
      layoutTagIds.put("layout/bind_phone_activity_0", R.layout.bind_phone_activity);
      // Example: "layout/friend_help_msg_0" gives R.layout.friend_help_msg. layoutIds turns that
      // into 31, and case friendHelpMsgLayout accepts the same tag and builds
      // FriendHelpMsgBindingImpl.
      layoutTagIds.put("layout/friend_help_msg_0", R.layout.friend_help_msg);
      layoutTagIds.put("layout/goods_item_0", R.layout.goods_item);
      layoutTagIds.put("layout/mine_fragment_0", R.layout.mine_fragment);
      layoutTagIds.put("layout/mock_call_activity_0", R.layout.mock_call_activity);
      layoutTagIds.put("layout/msg_fragment_0", R.layout.msg_fragment);
      layoutTagIds.put("layout/normal_msg_0", R.layout.normal_msg);
      layoutTagIds.put("layout/pay_activity_0", R.layout.pay_activity);
      layoutTagIds.put("layout/phone_login_activity_0", R.layout.phone_login_activity);
      layoutTagIds.put("layout/refund_activity_0", R.layout.refund_activity);
      layoutTagIds.put("layout/setting_item_0", R.layout.setting_item);
      layoutTagIds.put("layout/splash_activity_0", R.layout.splash_activity);
      layoutTagIds.put("layout/user_center_activity_0", R.layout.user_center_activity);
      layoutTagIds.put("layout/warn_activity_0", R.layout.warn_activity);
      // This is the 44th entry. A repeated key would replace the earlier value, since HashMap
      // keeps one value per key.
      layoutTagIds.put("layout/web_view_activity_0", R.layout.web_view_activity);
    }
  }
}
