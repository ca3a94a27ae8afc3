/*
 * Maps Android layout resource ids and root-view tags to the generated binding classes for this
 * app's layouts, and fills the lookup tables that the data binding library asks a module mapper
 * for. getDataBinder first turns an R.layout id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and checks the root view's tag
 * against the one expected string before it builds the binding. getLayoutId works the other way,
 * from a tag string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns
 * a bindable-property id into its name through InnerBrLookup. Every table is filled in a static
 * initializer and only read afterwards, so the four places that mention a layout (constant, id
 * lookup, switch case and tag lookup) must be kept in step by hand.
 */
package com.fenlelix.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.databinding.ActivityAccountBindingImpl;
import com.fenlelix.chat.databinding.ActivityAddParticipantSelectBindingImpl;
import com.fenlelix.chat.databinding.ActivityAppInfoBindingImpl;
import com.fenlelix.chat.databinding.ActivityAuthourInforBindingImpl;
import com.fenlelix.chat.databinding.ActivityBackupBeforeUpdateBindingImpl;
import com.fenlelix.chat.databinding.ActivityBackupBindingImpl;
import com.fenlelix.chat.databinding.ActivityFenlelixFmBindingImpl;
import com.fenlelix.chat.databinding.ActivityBonusBindingImpl;
import com.fenlelix.chat.databinding.ActivityCallInfoBindingImpl;
import com.fenlelix.chat.databinding.ActivityChatMediaBindingImpl;
import com.fenlelix.chat.databinding.ActivityChatRoom3BindingImpl;
import com.fenlelix.chat.databinding.ActivityChatWebBindingImpl;
import com.fenlelix.chat.databinding.ActivityContactUsBindingImpl;
import com.fenlelix.chat.databinding.ActivityContactUsItemsBindingImpl;
import com.fenlelix.chat.databinding.ActivityCountrySelectionBindingImpl;
import com.fenlelix.chat.databinding.ActivityCreateGroupBindingImpl;
import com.fenlelix.chat.databinding.ActivityCreateGroupSelectContactBindingImpl;
import com.fenlelix.chat.databinding.ActivityDashboardBindingImpl;
import com.fenlelix.chat.databinding.ActivityFirstTimeProfileSetupBindingImpl;
import com.fenlelix.chat.databinding.ActivityGeneralUpdatesBindingImpl;
import com.fenlelix.chat.databinding.ActivityGroupInfoParticipantSearchBindingImpl;
import com.fenlelix.chat.databinding.ActivityGroupInfoParticipantSettingsBindingImpl;
import com.fenlelix.chat.databinding.ActivityGroupinfoBindingImpl;
import com.fenlelix.chat.databinding.ActivityIntroBindingImpl;
import com.fenlelix.chat.databinding.ActivityInvestmentTipsBindingImpl;
import com.fenlelix.chat.databinding.ActivityLoginBindingImpl;
import com.fenlelix.chat.databinding.ActivityMobileWebViewBindingImpl;
import com.fenlelix.chat.databinding.ActivityMyCreditCardBindingImpl;
import com.fenlelix.chat.databinding.ActivityMyCreditCardTransactionsHistoryBindingImpl;
import com.fenlelix.chat.databinding.ActivityMyQrCodeBindingImpl;
import com.fenlelix.chat.databinding.ActivityNewBackupBindingImpl;
import com.fenlelix.chat.databinding.ActivityNewsBindingImpl;
import com.fenlelix.chat.databinding.ActivityNewsDetailBindingImpl;
import com.fenlelix.chat.databinding.ActivityNotificationsBindingImpl;
import com.fenlelix.chat.databinding.ActivityNotificationsV2BindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentChooseRecipientBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentConvertBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentForgotPinNumberBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentPinUpdatedSuccessfullyBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentPinVerificationBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentReceiveBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentScanQrBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentSendConfirmBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentTransactionDetailsBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentTransactionsHistoryBindingImpl;
import com.fenlelix.chat.databinding.ActivityPaymentVerifyYourIdentityBindingImpl;
import com.fenlelix.chat.databinding.ActivityPinCodeSetupBindingImpl;
import com.fenlelix.chat.databinding.ActivityPixSelectionDocPreviewBindingImpl;
import com.fenlelix.chat.databinding.ActivityPixSelectionPreviewBindingImpl;
import com.fenlelix.chat.databinding.ActivityPixSelectionVidPreviewBindingImpl;
import com.fenlelix.chat.databinding.ActivityPrivacyBindingImpl;
import com.fenlelix.chat.databinding.ActivityRestoreBackupBindingImpl;
import com.fenlelix.chat.databinding.ActivityScanQrBindingImpl;
import com.fenlelix.chat.databinding.ActivitySelectContactBindingImpl;
import com.fenlelix.chat.databinding.ActivitySelectForwardContactBindingImpl;
import com.fenlelix.chat.databinding.ActivitySelectLanguage2BindingImpl;
import com.fenlelix.chat.databinding.ActivitySelectLanguageBindingImpl;
import com.fenlelix.chat.databinding.ActivitySettingsBindingImpl;
import com.fenlelix.chat.databinding.ActivitySplashBindingImpl;
import com.fenlelix.chat.databinding.ActivityUpdateBindingImpl;
import com.fenlelix.chat.databinding.ActivityVerifyPasscodeBindingImpl;
import com.fenlelix.chat.databinding.ActivityVoiceCallBindingImpl;
import com.fenlelix.chat.databinding.ActivityWelcomeBindingImpl;
import com.fenlelix.chat.databinding.AttchmentMenuBindingImpl;
import com.fenlelix.chat.databinding.BonusListItemBindingImpl;
import com.fenlelix.chat.databinding.BonusListItemTitleBindingImpl;
import com.fenlelix.chat.databinding.CallHistoryListItemBindingImpl;
import com.fenlelix.chat.databinding.CallLogItemBindingImpl;
import com.fenlelix.chat.databinding.CommonGroupListItemBindingImpl;
import com.fenlelix.chat.databinding.ContactUsListItemBindingImpl;
import com.fenlelix.chat.databinding.CountryListItemBindingImpl;
import com.fenlelix.chat.databinding.CreateGroupParticipantItemBindingImpl;
import com.fenlelix.chat.databinding.CreateGroupSelectContactListItemBindingImpl;
import com.fenlelix.chat.databinding.CustomChatListItemBindingImpl;
import com.fenlelix.chat.databinding.ForwardSelectChatroomItemBindingImpl;
import com.fenlelix.chat.databinding.FragmentEditValueDialougBindingImpl;
import com.fenlelix.chat.databinding.FragmentMediaDocumentBindingImpl;
import com.fenlelix.chat.databinding.FragmentMediaFolderPickerBindingImpl;
import com.fenlelix.chat.databinding.FragmentMediaImageBindingImpl;
import com.fenlelix.chat.databinding.FragmentMemberFilterDialogBindingImpl;
import com.fenlelix.chat.databinding.FragmentPaymentConvertSuccessfulDialogBindingImpl;
import com.fenlelix.chat.databinding.FragmentPaymentPinVerificationDialogBindingImpl;
import com.fenlelix.chat.databinding.FragmentPaymentScanQrSuccessfulDialogBindingImpl;
import com.fenlelix.chat.databinding.FragmentPaymentSendSuccessfulDialogBindingImpl;
import com.fenlelix.chat.databinding.FragmentRegisterBindingImpl;
import com.fenlelix.chat.databinding.FragmentSelectTransactionsFilterDialogBindingImpl;
import com.fenlelix.chat.databinding.FragmentSelectWalletDialogBindingImpl;
import com.fenlelix.chat.databinding.FragmentVerifyTacBindingImpl;
import com.fenlelix.chat.databinding.GeneralUpdatesListItemBindingImpl;
import com.fenlelix.chat.databinding.GroupInfoListItemBindingImpl;
import com.fenlelix.chat.databinding.GroupInfoMediaListItemBindingImpl;
import com.fenlelix.chat.databinding.InvestmentTipsListItemBindingImpl;
import com.fenlelix.chat.databinding.InvestmentTipsListItemTitleBindingImpl;
import com.fenlelix.chat.databinding.InvestmentTipsListItemWrongScoreBindingImpl;
import com.fenlelix.chat.databinding.ItemChatroomListTitleBindingImpl;
import com.fenlelix.chat.databinding.ItemCountryBindingImpl;
import com.fenlelix.chat.databinding.ItemCreditCardBindingImpl;
import com.fenlelix.chat.databinding.ItemIncomingContactMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemIncomingDocMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemIncomingImageMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemIncomingTextMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemIncomingVideoMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemIncomingVoiceMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemInvestmentTipsProductNameFilterBindingImpl;
import com.fenlelix.chat.databinding.ItemInvestmentTipsWrongScoreScoresBindingImpl;
import com.fenlelix.chat.databinding.ItemMyCreditCardTransactionHistoryBindingImpl;
import com.fenlelix.chat.databinding.ItemOutcomingContactMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemOutcomingDocMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemOutcomingImageMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemOutcomingTextMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemOutcomingVideoMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemOutcomingVoiceMessageBindingImpl;
import com.fenlelix.chat.databinding.ItemPaymentSendBindingImpl;
import com.fenlelix.chat.databinding.ItemPaymentSendRecentBindingImpl;
import com.fenlelix.chat.databinding.ItemPaymentTransactionHistoryBindingImpl;
import com.fenlelix.chat.databinding.ItemPaymentTransactionHistoryTitleBindingImpl;
import com.fenlelix.chat.databinding.ItemSelectTransactionsFilterBindingImpl;
import com.fenlelix.chat.databinding.ItemSelectWalletBindingImpl;
import com.fenlelix.chat.databinding.LanguageListItem2BindingImpl;
import com.fenlelix.chat.databinding.LanguageListItemBindingImpl;
import com.fenlelix.chat.databinding.LayoutNicknameErrorBindingImpl;
import com.fenlelix.chat.databinding.MediaDocumentListItemBindingImpl;
import com.fenlelix.chat.databinding.MediaImageListItemBindingImpl;
import com.fenlelix.chat.databinding.NewsListItemBindingImpl;
import com.fenlelix.chat.databinding.NewsListItemTitleBindingImpl;
import com.fenlelix.chat.databinding.NicknameSuggestionListItemBindingImpl;
import com.fenlelix.chat.databinding.NotificationListItemBindingImpl;
import com.fenlelix.chat.databinding.PixSelectedHorizontalItemBindingImpl;
import com.fenlelix.chat.databinding.PixSelectedItemBindingImpl;
import com.fenlelix.chat.databinding.PopupAlertBindingImpl;
import com.fenlelix.chat.databinding.PopupDialogBindingImpl;
import com.fenlelix.chat.databinding.PopupImageBindingImpl;
import com.fenlelix.chat.databinding.PopupInternetIssueBindingImpl;
import com.fenlelix.chat.databinding.PopupLoadingBindingImpl;
import com.fenlelix.chat.databinding.PopupSuccessfulBindingImpl;
import com.fenlelix.chat.databinding.ProductListItemBindingImpl;
import com.fenlelix.chat.databinding.SelectContactListItemBindingImpl;
import com.fenlelix.chat.databinding.SelectedContactListItemBindingImpl;
import com.fenlelix.chat.databinding.SelectedProductListItem2BindingImpl;
import com.fenlelix.chat.databinding.SelectedProductListItemBindingImpl;
import com.fenlelix.chat.databinding.SuggestSelectContactListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts. It answers only for layouts that appear in its own tables: for
 * any other layout id it returns null, and for any other tag it returns 0, rather than throwing.
 * It throws only when a layout it does know arrives with a missing or wrong tag. Nothing in the
 * class writes to its tables after the static blocks, so every later call only reads them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * does not hold. getDataBinder treats a looked-up 0 as "not one of this module's layouts", so no
   * constant here may be 0 or negative. Apart from that rule, the values only need to be distinct,
   * since they serve as switch labels and nothing else.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYADDPARTICIPANTSELECT = 2;

  private static final int LAYOUT_ACTIVITYAPPINFO = 3;

  private static final int LAYOUT_ACTIVITYAUTHOURINFOR = 4;

  private static final int LAYOUT_ACTIVITYBACKUP = 5;

  private static final int LAYOUT_ACTIVITYBACKUPBEFOREUPDATE = 6;

  /**
   * Unlike most constants, this name does not spell out the name of the layout it stands for. What
   * ties it to a layout is only its put in the static block and its case in getDataBinder, so a
   * rename or renumbering must touch both places. A search by the constant's name alone will not
   * find the resource name, and a search by the resource name will not find the constant.
   */
  private static final int LAYOUT_ACTIVITYBETADIAFM = 7;

  private static final int LAYOUT_ACTIVITYBONUS = 8;

  private static final int LAYOUT_ACTIVITYCALLINFO = 9;

  private static final int LAYOUT_ACTIVITYCHATMEDIA = 10;

  private static final int LAYOUT_ACTIVITYCHATROOM3 = 11;

  private static final int LAYOUT_ACTIVITYCHATWEB = 12;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 13;

  private static final int LAYOUT_ACTIVITYCONTACTUSITEMS = 14;

  private static final int LAYOUT_ACTIVITYCOUNTRYSELECTION = 15;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 16;

  private static final int LAYOUT_ACTIVITYCREATEGROUPSELECTCONTACT = 17;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 18;

  private static final int LAYOUT_ACTIVITYFIRSTTIMEPROFILESETUP = 19;

  private static final int LAYOUT_ACTIVITYGENERALUPDATES = 20;

  private static final int LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSEARCH = 21;

  private static final int LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 23;

  private static final int LAYOUT_ACTIVITYINTRO = 24;

  private static final int LAYOUT_ACTIVITYINVESTMENTTIPS = 25;

  private static final int LAYOUT_ACTIVITYLOGIN = 26;

  private static final int LAYOUT_ACTIVITYMOBILEWEBVIEW = 27;

  private static final int LAYOUT_ACTIVITYMYCREDITCARD = 28;

  private static final int LAYOUT_ACTIVITYMYCREDITCARDTRANSACTIONSHISTORY = 29;

  private static final int LAYOUT_ACTIVITYMYQRCODE = 30;

  private static final int LAYOUT_ACTIVITYNEWBACKUP = 31;

  private static final int LAYOUT_ACTIVITYNEWS = 32;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 33;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 34;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSV2 = 35;

  private static final int LAYOUT_ACTIVITYPAYMENT = 36;

  private static final int LAYOUT_ACTIVITYPAYMENTCHOOSERECIPIENT = 37;

  private static final int LAYOUT_ACTIVITYPAYMENTCONVERT = 38;

  private static final int LAYOUT_ACTIVITYPAYMENTFORGOTPINNUMBER = 39;

  private static final int LAYOUT_ACTIVITYPAYMENTPINUPDATEDSUCCESSFULLY = 40;

  private static final int LAYOUT_ACTIVITYPAYMENTPINVERIFICATION = 41;

  private static final int LAYOUT_ACTIVITYPAYMENTRECEIVE = 42;

  /**
   * The next constant is 45, so no layout is ever given 44. INTERNAL_LAYOUT_ID_LOOKUP never
   * produces 44, and no case in the switch handles it. Because the numbers are compared only for
   * equality, the step leaves every other layout's lookup unchanged.
   */
  private static final int LAYOUT_ACTIVITYPAYMENTSCANQR = 43;


  private static final int LAYOUT_ACTIVITYPAYMENTSENDCONFIRM = 45;

  private static final int LAYOUT_ACTIVITYPAYMENTTRANSACTIONDETAILS = 46;

  private static final int LAYOUT_ACTIVITYPAYMENTTRANSACTIONSHISTORY = 47;

  private static final int LAYOUT_ACTIVITYPAYMENTVERIFYYOURIDENTITY = 48;

  private static final int LAYOUT_ACTIVITYPINCODESETUP = 49;

  private static final int LAYOUT_ACTIVITYPIXSELECTIONDOCPREVIEW = 50;

  private static final int LAYOUT_ACTIVITYPIXSELECTIONPREVIEW = 51;

  private static final int LAYOUT_ACTIVITYPIXSELECTIONVIDPREVIEW = 52;

  private static final int LAYOUT_ACTIVITYPRIVACY = 53;

  private static final int LAYOUT_ACTIVITYRESTOREBACKUP = 54;

  private static final int LAYOUT_ACTIVITYSCANQR = 55;

  private static final int LAYOUT_ACTIVITYSELECTCONTACT = 56;

  private static final int LAYOUT_ACTIVITYSELECTFORWARDCONTACT = 57;

  private static final int LAYOUT_ACTIVITYSELECTLANGUAGE = 58;

  private static final int LAYOUT_ACTIVITYSELECTLANGUAGE2 = 59;

  private static final int LAYOUT_ACTIVITYSETTINGS = 60;

  private static final int LAYOUT_ACTIVITYSPLASH = 61;

  private static final int LAYOUT_ACTIVITYUPDATE = 62;

  private static final int LAYOUT_ACTIVITYVERIFYPASSCODE = 63;

  private static final int LAYOUT_ACTIVITYVOICECALL = 64;

  private static final int LAYOUT_ACTIVITYWELCOME = 65;

  /**
   * From here on the constants cover layouts other than activities: menus, list rows, fragments
   * and popups. Their numbering continues straight on from the activity block. The order of the
   * numbers has no effect on behaviour, because each one is used only as a key value and a switch
   * label.
   */
  private static final int LAYOUT_ATTCHMENTMENU = 66;

  private static final int LAYOUT_BONUSLISTITEM = 67;

  private static final int LAYOUT_BONUSLISTITEMTITLE = 68;

  private static final int LAYOUT_CALLHISTORYLISTITEM = 69;

  private static final int LAYOUT_CALLLOGITEM = 70;

  private static final int LAYOUT_COMMONGROUPLISTITEM = 71;

  private static final int LAYOUT_CONTACTUSLISTITEM = 72;

  private static final int LAYOUT_COUNTRYLISTITEM = 73;

  private static final int LAYOUT_CREATEGROUPPARTICIPANTITEM = 74;

  private static final int LAYOUT_CREATEGROUPSELECTCONTACTLISTITEM = 75;

  private static final int LAYOUT_CUSTOMCHATLISTITEM = 76;

  private static final int LAYOUT_FORWARDSELECTCHATROOMITEM = 77;

  /**
   * Fragment and dialog layouts are resolved exactly like activity layouts. The mapper does not
   * care what kind of component inflated the root view; it only compares the tag on whatever root
   * view it is given with the string expected for the layout id.
   */
  private static final int LAYOUT_FRAGMENTEDITVALUEDIALOUG = 78;

  private static final int LAYOUT_FRAGMENTMEDIADOCUMENT = 79;

  private static final int LAYOUT_FRAGMENTMEDIAFOLDERPICKER = 80;

  private static final int LAYOUT_FRAGMENTMEDIAIMAGE = 81;

  private static final int LAYOUT_FRAGMENTMEMBERFILTERDIALOG = 82;

  private static final int LAYOUT_FRAGMENTPAYMENTCONVERTSUCCESSFULDIALOG = 83;

  private static final int LAYOUT_FRAGMENTPAYMENTPINVERIFICATIONDIALOG = 84;

  private static final int LAYOUT_FRAGMENTPAYMENTSCANQRSUCCESSFULDIALOG = 85;

  private static final int LAYOUT_FRAGMENTPAYMENTSENDSUCCESSFULDIALOG = 86;

  private static final int LAYOUT_FRAGMENTREGISTER = 87;

  private static final int LAYOUT_FRAGMENTSELECTTRANSACTIONSFILTERDIALOG = 88;

  private static final int LAYOUT_FRAGMENTSELECTWALLETDIALOG = 89;

  private static final int LAYOUT_FRAGMENTVERIFYTAC = 90;

  private static final int LAYOUT_GENERALUPDATESLISTITEM = 91;

  private static final int LAYOUT_GROUPINFOLISTITEM = 92;

  private static final int LAYOUT_GROUPINFOMEDIALISTITEM = 93;

  private static final int LAYOUT_INVESTMENTTIPSLISTITEM = 94;

  private static final int LAYOUT_INVESTMENTTIPSLISTITEMTITLE = 95;

  private static final int LAYOUT_INVESTMENTTIPSLISTITEMWRONGSCORE = 96;

  private static final int LAYOUT_ITEMCHATROOMLISTTITLE = 97;

  private static final int LAYOUT_ITEMCOUNTRY = 98;

  private static final int LAYOUT_ITEMCREDITCARD = 99;

  /**
   * Incoming message rows get one constant per content kind: contact, document, image, text, video
   * and voice. Each kind therefore maps to its own binding class, and a list that shows several
   * kinds finds the right class per row through the single layout id it inflated.
   */
  private static final int LAYOUT_ITEMINCOMINGCONTACTMESSAGE = 100;

  private static final int LAYOUT_ITEMINCOMINGDOCMESSAGE = 101;

  private static final int LAYOUT_ITEMINCOMINGIMAGEMESSAGE = 102;

  private static final int LAYOUT_ITEMINCOMINGTEXTMESSAGE = 103;

  private static final int LAYOUT_ITEMINCOMINGVIDEOMESSAGE = 104;

  private static final int LAYOUT_ITEMINCOMINGVOICEMESSAGE = 105;

  private static final int LAYOUT_ITEMINVESTMENTTIPSPRODUCTNAMEFILTER = 106;

  private static final int LAYOUT_ITEMINVESTMENTTIPSWRONGSCORESCORES = 107;

  private static final int LAYOUT_ITEMMYCREDITCARDTRANSACTIONHISTORY = 108;

  /**
   * The outcoming rows mirror the incoming block one for one, but with their own numbers. An
   * incoming row and an outcoming row of the same kind never share a binding class, whatever their
   * XML contains.
   */
  private static final int LAYOUT_ITEMOUTCOMINGCONTACTMESSAGE = 109;

  private static final int LAYOUT_ITEMOUTCOMINGDOCMESSAGE = 110;

  private static final int LAYOUT_ITEMOUTCOMINGIMAGEMESSAGE = 111;

  private static final int LAYOUT_ITEMOUTCOMINGTEXTMESSAGE = 112;

  private static final int LAYOUT_ITEMOUTCOMINGVIDEOMESSAGE = 113;

  private static final int LAYOUT_ITEMOUTCOMINGVOICEMESSAGE = 114;

  private static final int LAYOUT_ITEMPAYMENTSEND = 115;

  private static final int LAYOUT_ITEMPAYMENTSENDRECENT = 116;

  private static final int LAYOUT_ITEMPAYMENTTRANSACTIONHISTORY = 117;

  private static final int LAYOUT_ITEMPAYMENTTRANSACTIONHISTORYTITLE = 118;

  private static final int LAYOUT_ITEMSELECTTRANSACTIONSFILTER = 119;

  private static final int LAYOUT_ITEMSELECTWALLET = 120;

  /**
   * LAYOUT_LANGUAGELISTITEM and LAYOUT_LANGUAGELISTITEM2 are separate layouts with separate
   * numbers, resource ids and tags ("layout/language_list_item_0" and
   * "layout/language_list_item_2_0"), so neither one can resolve to the other's binding.
   */
  private static final int LAYOUT_LANGUAGELISTITEM = 121;

  private static final int LAYOUT_LANGUAGELISTITEM2 = 122;

  private static final int LAYOUT_LAYOUTNICKNAMEERROR = 123;

  private static final int LAYOUT_MEDIADOCUMENTLISTITEM = 124;

  private static final int LAYOUT_MEDIAIMAGELISTITEM = 125;

  private static final int LAYOUT_NEWSLISTITEM = 126;

  private static final int LAYOUT_NEWSLISTITEMTITLE = 127;

  private static final int LAYOUT_NICKNAMESUGGESTIONLISTITEM = 128;

  private static final int LAYOUT_NOTIFICATIONLISTITEM = 129;

  private static final int LAYOUT_PIXSELECTEDHORIZONTALITEM = 130;

  private static final int LAYOUT_PIXSELECTEDITEM = 131;

  /**
   * The popup layouts, from 132 to 137, follow the same single-tag pattern as screens. A dialog
   * that inflates one of them through data binding receives the matching Popup*BindingImpl only if
   * its root carries that layout's tag.
   */
  private static final int LAYOUT_POPUPALERT = 132;

  private static final int LAYOUT_POPUPDIALOG = 133;

  private static final int LAYOUT_POPUPIMAGE = 134;

  private static final int LAYOUT_POPUPINTERNETISSUE = 135;

  private static final int LAYOUT_POPUPLOADING = 136;

  private static final int LAYOUT_POPUPSUCCESSFUL = 137;

  private static final int LAYOUT_PRODUCTLISTITEM = 138;

  private static final int LAYOUT_SELECTCONTACTLISTITEM = 139;

  private static final int LAYOUT_SELECTEDCONTACTLISTITEM = 140;

  private static final int LAYOUT_SELECTEDPRODUCTLISTITEM = 141;

  private static final int LAYOUT_SELECTEDPRODUCTLISTITEM2 = 142;

  /**
   * 143 is the highest number in use, and it equals the initial capacity given to both lookup
   * tables below. Adding a layout means adding a constant above this one. Both collections grow on
   * their own past their starting size, so the capacities are hints only.
   */
  private static final int LAYOUT_SUGGESTSELECTCONTACTLISTITEM = 143;

  /**
   * Keys are R.layout resource ids and values are the internal constants above. SparseIntArray
   * keeps its keys sorted and finds them by binary search, so getDataBinder's lookup does not
   * depend on the order of the puts. The 143 is only a starting capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(143);

  static {
    // This block runs once, when the class is initialised, so the table is complete before any
    // getDataBinder call can read it. Each put pairs a layout resource with its constant. A layout
    // that has a switch case but no put here can never be reached: the lookup would give 0, and
    // getDataBinder would return null without looking at the tag. If two puts used the same
    // resource id, the later value would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_participant_select, LAYOUT_ACTIVITYADDPARTICIPANTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_info, LAYOUT_ACTIVITYAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authour_infor, LAYOUT_ACTIVITYAUTHOURINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_before_update, LAYOUT_ACTIVITYBACKUPBEFOREUPDATE);
    // This entry is where LAYOUT_ACTIVITYBETADIAFM gets its layout. Because the constant name and
    // the resource name differ, this line is the only place that shows the pairing between them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fenlelix_fm, LAYOUT_ACTIVITYBETADIAFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bonus, LAYOUT_ACTIVITYBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_info, LAYOUT_ACTIVITYCALLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_media, LAYOUT_ACTIVITYCHATMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room3, LAYOUT_ACTIVITYCHATROOM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_web, LAYOUT_ACTIVITYCHATWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us_items, LAYOUT_ACTIVITYCONTACTUSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_selection, LAYOUT_ACTIVITYCOUNTRYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_select_contact, LAYOUT_ACTIVITYCREATEGROUPSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_time_profile_setup, LAYOUT_ACTIVITYFIRSTTIMEPROFILESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_updates, LAYOUT_ACTIVITYGENERALUPDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info_participant_search, LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info_participant_settings, LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_groupinfo, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_investment_tips, LAYOUT_ACTIVITYINVESTMENTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_web_view, LAYOUT_ACTIVITYMOBILEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_credit_card, LAYOUT_ACTIVITYMYCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_credit_card_transactions_history, LAYOUT_ACTIVITYMYCREDITCARDTRANSACTIONSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_qr_code, LAYOUT_ACTIVITYMYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_backup, LAYOUT_ACTIVITYNEWBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications_v2, LAYOUT_ACTIVITYNOTIFICATIONSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_choose_recipient, LAYOUT_ACTIVITYPAYMENTCHOOSERECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_convert, LAYOUT_ACTIVITYPAYMENTCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_forgot_pin_number, LAYOUT_ACTIVITYPAYMENTFORGOTPINNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_pin_updated_successfully, LAYOUT_ACTIVITYPAYMENTPINUPDATEDSUCCESSFULLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_pin_verification, LAYOUT_ACTIVITYPAYMENTPINVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_receive, LAYOUT_ACTIVITYPAYMENTRECEIVE);
    // This entry gives 43; the next one gives 45. The switch matches values only by equality, so
    // the unused 44 does not shift any other entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_scan_qr, LAYOUT_ACTIVITYPAYMENTSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_send_confirm, LAYOUT_ACTIVITYPAYMENTSENDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_transaction_details, LAYOUT_ACTIVITYPAYMENTTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_transactions_history, LAYOUT_ACTIVITYPAYMENTTRANSACTIONSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_verify_your_identity, LAYOUT_ACTIVITYPAYMENTVERIFYYOURIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_code_setup, LAYOUT_ACTIVITYPINCODESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pix_selection_doc_preview, LAYOUT_ACTIVITYPIXSELECTIONDOCPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pix_selection_preview, LAYOUT_ACTIVITYPIXSELECTIONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pix_selection_vid_preview, LAYOUT_ACTIVITYPIXSELECTIONVIDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_backup, LAYOUT_ACTIVITYRESTOREBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr, LAYOUT_ACTIVITYSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_contact, LAYOUT_ACTIVITYSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_forward_contact, LAYOUT_ACTIVITYSELECTFORWARDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_language, LAYOUT_ACTIVITYSELECTLANGUAGE);
    // The "_2" resource has its own R id and its own constant, 59. It never resolves to the plain
    // select-language binding, even though the two resource names share a prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_language_2, LAYOUT_ACTIVITYSELECTLANGUAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_passcode, LAYOUT_ACTIVITYVERIFYPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_call, LAYOUT_ACTIVITYVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // From here on the entries are for layouts other than activities. The keys are still plain
    // R.layout ids, so one table serves list rows, menus, fragments and popups alike.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attchment_menu, LAYOUT_ATTCHMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bonus_list_item, LAYOUT_BONUSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bonus_list_item_title, LAYOUT_BONUSLISTITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_history_list_item, LAYOUT_CALLHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_log_item, LAYOUT_CALLLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_group_list_item, LAYOUT_COMMONGROUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_us_list_item, LAYOUT_CONTACTUSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_list_item, LAYOUT_COUNTRYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_group_participant_item, LAYOUT_CREATEGROUPPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_group_select_contact_list_item, LAYOUT_CREATEGROUPSELECTCONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_chat_list_item, LAYOUT_CUSTOMCHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forward_select_chatroom_item, LAYOUT_FORWARDSELECTCHATROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_value_dialoug, LAYOUT_FRAGMENTEDITVALUEDIALOUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_document, LAYOUT_FRAGMENTMEDIADOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_folder_picker, LAYOUT_FRAGMENTMEDIAFOLDERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_image, LAYOUT_FRAGMENTMEDIAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_filter_dialog, LAYOUT_FRAGMENTMEMBERFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_convert_successful_dialog, LAYOUT_FRAGMENTPAYMENTCONVERTSUCCESSFULDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_pin_verification_dialog, LAYOUT_FRAGMENTPAYMENTPINVERIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_scan_qr_successful_dialog, LAYOUT_FRAGMENTPAYMENTSCANQRSUCCESSFULDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_send_successful_dialog, LAYOUT_FRAGMENTPAYMENTSENDSUCCESSFULDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_transactions_filter_dialog, LAYOUT_FRAGMENTSELECTTRANSACTIONSFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_wallet_dialog, LAYOUT_FRAGMENTSELECTWALLETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_tac, LAYOUT_FRAGMENTVERIFYTAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_updates_list_item, LAYOUT_GENERALUPDATESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_info_list_item, LAYOUT_GROUPINFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_info_media_list_item, LAYOUT_GROUPINFOMEDIALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.investment_tips_list_item, LAYOUT_INVESTMENTTIPSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.investment_tips_list_item_title, LAYOUT_INVESTMENTTIPSLISTITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.investment_tips_list_item_wrong_score, LAYOUT_INVESTMENTTIPSLISTITEMWRONGSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatroom_list_title, LAYOUT_ITEMCHATROOMLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_card, LAYOUT_ITEMCREDITCARD);
    // Each message layout (incoming and outcoming, for each content kind) has its own entry. A
    // RecyclerView-style list that inflates several of them gets a different binding class per row
    // type through this one table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_contact_message, LAYOUT_ITEMINCOMINGCONTACTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_doc_message, LAYOUT_ITEMINCOMINGDOCMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_image_message, LAYOUT_ITEMINCOMINGIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_text_message, LAYOUT_ITEMINCOMINGTEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_video_message, LAYOUT_ITEMINCOMINGVIDEOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_voice_message, LAYOUT_ITEMINCOMINGVOICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_investment_tips_product_name_filter, LAYOUT_ITEMINVESTMENTTIPSPRODUCTNAMEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_investment_tips_wrong_score_scores, LAYOUT_ITEMINVESTMENTTIPSWRONGSCORESCORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_credit_card_transaction_history, LAYOUT_ITEMMYCREDITCARDTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_contact_message, LAYOUT_ITEMOUTCOMINGCONTACTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_doc_message, LAYOUT_ITEMOUTCOMINGDOCMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_image_message, LAYOUT_ITEMOUTCOMINGIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_text_message, LAYOUT_ITEMOUTCOMINGTEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_video_message, LAYOUT_ITEMOUTCOMINGVIDEOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_voice_message, LAYOUT_ITEMOUTCOMINGVOICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_send, LAYOUT_ITEMPAYMENTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_send_recent, LAYOUT_ITEMPAYMENTSENDRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_transaction_history, LAYOUT_ITEMPAYMENTTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_transaction_history_title, LAYOUT_ITEMPAYMENTTRANSACTIONHISTORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_transactions_filter, LAYOUT_ITEMSELECTTRANSACTIONSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_wallet, LAYOUT_ITEMSELECTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_list_item, LAYOUT_LANGUAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_list_item_2, LAYOUT_LANGUAGELISTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nickname_error, LAYOUT_LAYOUTNICKNAMEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_document_list_item, LAYOUT_MEDIADOCUMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_image_list_item, LAYOUT_MEDIAIMAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_title, LAYOUT_NEWSLISTITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nickname_suggestion_list_item, LAYOUT_NICKNAMESUGGESTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list_item, LAYOUT_NOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pix_selected_horizontal_item, LAYOUT_PIXSELECTEDHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pix_selected_item, LAYOUT_PIXSELECTEDITEM);
    // The popup entries map to 132 through 137. They are looked up exactly like full-screen
    // layouts, so a popup needs its own put here as well as a case in the switch before it can be
    // bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_alert, LAYOUT_POPUPALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dialog, LAYOUT_POPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_image, LAYOUT_POPUPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_internet_issue, LAYOUT_POPUPINTERNETISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_loading, LAYOUT_POPUPLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_successful, LAYOUT_POPUPSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_item, LAYOUT_PRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_contact_list_item, LAYOUT_SELECTCONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_contact_list_item, LAYOUT_SELECTEDCONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_product_list_item, LAYOUT_SELECTEDPRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_product_list_item_2, LAYOUT_SELECTEDPRODUCTLISTITEM2);
    // Last entry. The puts are written in the same order as the constants, but SparseIntArray
    // sorts by key, which is the resource id, so that order is only there to make the block easier
    // to read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggest_select_contact_list_item, LAYOUT_SUGGESTSELECTCONTACTLISTITEM);
  }

  /**
   * Returns the mappers of the modules this one depends on: here only the library's base-adapters
   * mapper, so that its bindings are resolved alongside this module's layouts. A new list is built
   * on each call, and its capacity of 1 matches the single entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is written fully qualified because it has the same simple name as this class; an
    // unqualified DataBinderMapperImpl here would mean this mapper itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a root view inflated from layoutId. Trace: R.layout.activity_login
   * looks up to 26, the switch lands on LAYOUT_ACTIVITYLOGIN, the tag "layout/activity_login_0"
   * matches, and an ActivityLoginBindingImpl is built over the view with the given component. An
   * id that is not in the table returns null. A listed id whose view has no tag throws
   * RuntimeException, and a listed id with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id that was not put in the static block, for example a
    // layout resource that belongs to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is at least 1, so this single test separates this module's layouts from
    // all others without a second lookup.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong here, so this method never requires a
      // tag on views from other layouts.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, for every listed layout, with
      // RuntimeException. A wrong tag gets IllegalArgumentException instead, so a caller that
      // catches only one of the two will see the other escape.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests the tag for exact string equality against "layout/<resource name>_0" and
      // builds the matching *BindingImpl when they match. Since every case either returns or
      // throws, no case falls through into the next. equals is called on the constant string, so a
      // tag that is not a String fails the test and reaches the throw, where its toString appears
      // in the message.
      switch(localizedLayoutId) {
        // Case 1. Every later case repeats this shape, so adding a layout means copying it with
        // the new constant, tag string, binding class and message name.
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          // Example: for layoutId R.layout.activity_account on a view tagged
          // "layout/activity_login_0", the message reads "The tag for activity_account is invalid.
          // Received: layout/activity_login_0". The layout that was expected comes first and the
          // tag actually found comes second.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPARTICIPANTSELECT: {
          if ("layout/activity_add_participant_select_0".equals(tag)) {
            return new ActivityAddParticipantSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_participant_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPINFO: {
          if ("layout/activity_app_info_0".equals(tag)) {
            return new ActivityAppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHOURINFOR: {
          if ("layout/activity_authour_infor_0".equals(tag)) {
            return new ActivityAuthourInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authour_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUP: {
          if ("layout/activity_backup_0".equals(tag)) {
            return new ActivityBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUPBEFOREUPDATE: {
          if ("layout/activity_backup_before_update_0".equals(tag)) {
            return new ActivityBackupBeforeUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup_before_update is invalid. Received: " + tag);
        }
        // In this case the tag string and the binding class follow the resource name, not the
        // constant's name. A change to the layout's tag must therefore be made in this string and
        // in InnerLayoutIdLookup; the constant itself has no part in it.
        case  LAYOUT_ACTIVITYBETADIAFM: {
          if ("layout/activity_fenlelix_fm_0".equals(tag)) {
            return new ActivityFenlelixFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fenlelix_fm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBONUS: {
          if ("layout/activity_bonus_0".equals(tag)) {
            return new ActivityBonusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLINFO: {
          if ("layout/activity_call_info_0".equals(tag)) {
            return new ActivityCallInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMEDIA: {
          if ("layout/activity_chat_media_0".equals(tag)) {
            return new ActivityChatMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_media is invalid. Received: " + tag);
        }
        // Any digit in the resource name is part of the tag and comes before the "_0" suffix:
        // "layout/activity_chat_room3_0". A view from a layout named without the 3 would not
        // match.
        case  LAYOUT_ACTIVITYCHATROOM3: {
          if ("layout/activity_chat_room3_0".equals(tag)) {
            return new ActivityChatRoom3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATWEB: {
          if ("layout/activity_chat_web_0".equals(tag)) {
            return new ActivityChatWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUSITEMS: {
          if ("layout/activity_contact_us_items_0".equals(tag)) {
            return new ActivityContactUsItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYSELECTION: {
          if ("layout/activity_country_selection_0".equals(tag)) {
            return new ActivityCountrySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUP: {
          if ("layout/activity_create_group_0".equals(tag)) {
            return new ActivityCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUPSELECTCONTACT: {
          if ("layout/activity_create_group_select_contact_0".equals(tag)) {
            return new ActivityCreateGroupSelectContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group_select_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTTIMEPROFILESETUP: {
          if ("layout/activity_first_time_profile_setup_0".equals(tag)) {
            return new ActivityFirstTimeProfileSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_time_profile_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERALUPDATES: {
          if ("layout/activity_general_updates_0".equals(tag)) {
            return new ActivityGeneralUpdatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_updates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSEARCH: {
          if ("layout/activity_group_info_participant_search_0".equals(tag)) {
            return new ActivityGroupInfoParticipantSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info_participant_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFOPARTICIPANTSETTINGS: {
          if ("layout/activity_group_info_participant_settings_0".equals(tag)) {
            return new ActivityGroupInfoParticipantSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info_participant_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFO: {
          if ("layout/activity_groupinfo_0".equals(tag)) {
            return new ActivityGroupinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_groupinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVESTMENTTIPS: {
          if ("layout/activity_investment_tips_0".equals(tag)) {
            return new ActivityInvestmentTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_investment_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILEWEBVIEW: {
          if ("layout/activity_mobile_web_view_0".equals(tag)) {
            return new ActivityMobileWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCREDITCARD: {
          if ("layout/activity_my_credit_card_0".equals(tag)) {
            return new ActivityMyCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCREDITCARDTRANSACTIONSHISTORY: {
          if ("layout/activity_my_credit_card_transactions_history_0".equals(tag)) {
            return new ActivityMyCreditCardTransactionsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_credit_card_transactions_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYQRCODE: {
          if ("layout/activity_my_qr_code_0".equals(tag)) {
            return new ActivityMyQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWBACKUP: {
          if ("layout/activity_new_backup_0".equals(tag)) {
            return new ActivityNewBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        // The "_v2" layout is matched only by "layout/activity_notifications_v2_0". A view from
        // the earlier notifications layout that is passed with this id throws rather than binding
        // the wrong class.
        case  LAYOUT_ACTIVITYNOTIFICATIONSV2: {
          if ("layout/activity_notifications_v2_0".equals(tag)) {
            return new ActivityNotificationsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTCHOOSERECIPIENT: {
          if ("layout/activity_payment_choose_recipient_0".equals(tag)) {
            return new ActivityPaymentChooseRecipientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_choose_recipient is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTCONVERT: {
          if ("layout/activity_payment_convert_0".equals(tag)) {
            return new ActivityPaymentConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTFORGOTPINNUMBER: {
          if ("layout/activity_payment_forgot_pin_number_0".equals(tag)) {
            return new ActivityPaymentForgotPinNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_forgot_pin_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTPINUPDATEDSUCCESSFULLY: {
          if ("layout/activity_payment_pin_updated_successfully_0".equals(tag)) {
            return new ActivityPaymentPinUpdatedSuccessfullyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_pin_updated_successfully is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTPINVERIFICATION: {
          if ("layout/activity_payment_pin_verification_0".equals(tag)) {
            return new ActivityPaymentPinVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_pin_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTRECEIVE: {
          if ("layout/activity_payment_receive_0".equals(tag)) {
            return new ActivityPaymentReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_receive is invalid. Received: " + tag);
        }
        // Case 43, the last number before the gap. The next case is 45, and no path in this switch
        // leads to 44.
        case  LAYOUT_ACTIVITYPAYMENTSCANQR: {
          if ("layout/activity_payment_scan_qr_0".equals(tag)) {
            return new ActivityPaymentScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_scan_qr is invalid. Received: " + tag);
        }
        // Case 45. Its position right after 43 makes no difference, because the switch matches
        // labels exactly and does not rely on them being consecutive.
        case  LAYOUT_ACTIVITYPAYMENTSENDCONFIRM: {
          if ("layout/activity_payment_send_confirm_0".equals(tag)) {
            return new ActivityPaymentSendConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_send_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTTRANSACTIONDETAILS: {
          if ("layout/activity_payment_transaction_details_0".equals(tag)) {
            return new ActivityPaymentTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTTRANSACTIONSHISTORY: {
          if ("layout/activity_payment_transactions_history_0".equals(tag)) {
            return new ActivityPaymentTransactionsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_transactions_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTVERIFYYOURIDENTITY: {
          if ("layout/activity_payment_verify_your_identity_0".equals(tag)) {
            return new ActivityPaymentVerifyYourIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_verify_your_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINCODESETUP: {
          if ("layout/activity_pin_code_setup_0".equals(tag)) {
            return new ActivityPinCodeSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_code_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIXSELECTIONDOCPREVIEW: {
          if ("layout/activity_pix_selection_doc_preview_0".equals(tag)) {
            return new ActivityPixSelectionDocPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pix_selection_doc_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIXSELECTIONPREVIEW: {
          if ("layout/activity_pix_selection_preview_0".equals(tag)) {
            return new ActivityPixSelectionPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pix_selection_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIXSELECTIONVIDPREVIEW: {
          if ("layout/activity_pix_selection_vid_preview_0".equals(tag)) {
            return new ActivityPixSelectionVidPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pix_selection_vid_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTOREBACKUP: {
          if ("layout/activity_restore_backup_0".equals(tag)) {
            return new ActivityRestoreBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQR: {
          if ("layout/activity_scan_qr_0".equals(tag)) {
            return new ActivityScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCONTACT: {
          if ("layout/activity_select_contact_0".equals(tag)) {
            return new ActivitySelectContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTFORWARDCONTACT: {
          if ("layout/activity_select_forward_contact_0".equals(tag)) {
            return new ActivitySelectForwardContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_forward_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLANGUAGE: {
          if ("layout/activity_select_language_0".equals(tag)) {
            return new ActivitySelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        }
        // The tag here, "layout/activity_select_language_2_0", differs from the previous case's
        // string only by "_2". Because equals is exact, a view from one of these layouts passed
        // with the other's id throws instead of being bound to the other class.
        case  LAYOUT_ACTIVITYSELECTLANGUAGE2: {
          if ("layout/activity_select_language_2_0".equals(tag)) {
            return new ActivitySelectLanguage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_language_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPASSCODE: {
          if ("layout/activity_verify_passcode_0".equals(tag)) {
            return new ActivityVerifyPasscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_passcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECALL: {
          if ("layout/activity_voice_call_0".equals(tag)) {
            return new ActivityVoiceCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // First case for a layout other than an activity. The check is identical, so a menu or row
        // layout needs the same tagged root as a screen.
        case  LAYOUT_ATTCHMENTMENU: {
          if ("layout/attchment_menu_0".equals(tag)) {
            return new AttchmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attchment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSLISTITEM: {
          if ("layout/bonus_list_item_0".equals(tag)) {
            return new BonusListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSLISTITEMTITLE: {
          if ("layout/bonus_list_item_title_0".equals(tag)) {
            return new BonusListItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_list_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLHISTORYLISTITEM: {
          if ("layout/call_history_list_item_0".equals(tag)) {
            return new CallHistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLLOGITEM: {
          if ("layout/call_log_item_0".equals(tag)) {
            return new CallLogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_log_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONGROUPLISTITEM: {
          if ("layout/common_group_list_item_0".equals(tag)) {
            return new CommonGroupListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_group_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTUSLISTITEM: {
          if ("layout/contact_us_list_item_0".equals(tag)) {
            return new ContactUsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_us_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYLISTITEM: {
          if ("layout/country_list_item_0".equals(tag)) {
            return new CountryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEGROUPPARTICIPANTITEM: {
          if ("layout/create_group_participant_item_0".equals(tag)) {
            return new CreateGroupParticipantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_group_participant_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEGROUPSELECTCONTACTLISTITEM: {
          if ("layout/create_group_select_contact_list_item_0".equals(tag)) {
            return new CreateGroupSelectContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_group_select_contact_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCHATLISTITEM: {
          if ("layout/custom_chat_list_item_0".equals(tag)) {
            return new CustomChatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_chat_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORWARDSELECTCHATROOMITEM: {
          if ("layout/forward_select_chatroom_item_0".equals(tag)) {
            return new ForwardSelectChatroomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forward_select_chatroom_item is invalid. Received: " + tag);
        }
        // The tag must match the resource name as it is spelled, including "dialoug". Correcting
        // the spelling in the XML resource alone would break this string and its
        // InnerLayoutIdLookup key.
        case  LAYOUT_FRAGMENTEDITVALUEDIALOUG: {
          if ("layout/fragment_edit_value_dialoug_0".equals(tag)) {
            return new FragmentEditValueDialougBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_value_dialoug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIADOCUMENT: {
          if ("layout/fragment_media_document_0".equals(tag)) {
            return new FragmentMediaDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAFOLDERPICKER: {
          if ("layout/fragment_media_folder_picker_0".equals(tag)) {
            return new FragmentMediaFolderPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_folder_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAIMAGE: {
          if ("layout/fragment_media_image_0".equals(tag)) {
            return new FragmentMediaImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERFILTERDIALOG: {
          if ("layout/fragment_member_filter_dialog_0".equals(tag)) {
            return new FragmentMemberFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTCONVERTSUCCESSFULDIALOG: {
          if ("layout/fragment_payment_convert_successful_dialog_0".equals(tag)) {
            return new FragmentPaymentConvertSuccessfulDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_convert_successful_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTPINVERIFICATIONDIALOG: {
          if ("layout/fragment_payment_pin_verification_dialog_0".equals(tag)) {
            return new FragmentPaymentPinVerificationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_pin_verification_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSCANQRSUCCESSFULDIALOG: {
          if ("layout/fragment_payment_scan_qr_successful_dialog_0".equals(tag)) {
            return new FragmentPaymentScanQrSuccessfulDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_scan_qr_successful_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSENDSUCCESSFULDIALOG: {
          if ("layout/fragment_payment_send_successful_dialog_0".equals(tag)) {
            return new FragmentPaymentSendSuccessfulDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_send_successful_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTTRANSACTIONSFILTERDIALOG: {
          if ("layout/fragment_select_transactions_filter_dialog_0".equals(tag)) {
            return new FragmentSelectTransactionsFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_transactions_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTWALLETDIALOG: {
          if ("layout/fragment_select_wallet_dialog_0".equals(tag)) {
            return new FragmentSelectWalletDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_wallet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYTAC: {
          if ("layout/fragment_verify_tac_0".equals(tag)) {
            return new FragmentVerifyTacBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_tac is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALUPDATESLISTITEM: {
          if ("layout/general_updates_list_item_0".equals(tag)) {
            return new GeneralUpdatesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for general_updates_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINFOLISTITEM: {
          if ("layout/group_info_list_item_0".equals(tag)) {
            return new GroupInfoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_info_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINFOMEDIALISTITEM: {
          if ("layout/group_info_media_list_item_0".equals(tag)) {
            return new GroupInfoMediaListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_info_media_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INVESTMENTTIPSLISTITEM: {
          if ("layout/investment_tips_list_item_0".equals(tag)) {
            return new InvestmentTipsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for investment_tips_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INVESTMENTTIPSLISTITEMTITLE: {
          if ("layout/investment_tips_list_item_title_0".equals(tag)) {
            return new InvestmentTipsListItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for investment_tips_list_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INVESTMENTTIPSLISTITEMWRONGSCORE: {
          if ("layout/investment_tips_list_item_wrong_score_0".equals(tag)) {
            return new InvestmentTipsListItemWrongScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for investment_tips_list_item_wrong_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATROOMLISTTITLE: {
          if ("layout/item_chatroom_list_title_0".equals(tag)) {
            return new ItemChatroomListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chatroom_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITCARD: {
          if ("layout/item_credit_card_0".equals(tag)) {
            return new ItemCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_card is invalid. Received: " + tag);
        }
        // From here, each incoming message kind has its own case and class. A row inflated from an
        // incoming layout but handed the outcoming id of the same kind would fail the tag check.
        case  LAYOUT_ITEMINCOMINGCONTACTMESSAGE: {
          if ("layout/item_incoming_contact_message_0".equals(tag)) {
            return new ItemIncomingContactMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_contact_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGDOCMESSAGE: {
          if ("layout/item_incoming_doc_message_0".equals(tag)) {
            return new ItemIncomingDocMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_doc_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGIMAGEMESSAGE: {
          if ("layout/item_incoming_image_message_0".equals(tag)) {
            return new ItemIncomingImageMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_image_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGTEXTMESSAGE: {
          if ("layout/item_incoming_text_message_0".equals(tag)) {
            return new ItemIncomingTextMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_text_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGVIDEOMESSAGE: {
          if ("layout/item_incoming_video_message_0".equals(tag)) {
            return new ItemIncomingVideoMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_video_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGVOICEMESSAGE: {
          if ("layout/item_incoming_voice_message_0".equals(tag)) {
            return new ItemIncomingVoiceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_voice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVESTMENTTIPSPRODUCTNAMEFILTER: {
          if ("layout/item_investment_tips_product_name_filter_0".equals(tag)) {
            return new ItemInvestmentTipsProductNameFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_investment_tips_product_name_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVESTMENTTIPSWRONGSCORESCORES: {
          if ("layout/item_investment_tips_wrong_score_scores_0".equals(tag)) {
            return new ItemInvestmentTipsWrongScoreScoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_investment_tips_wrong_score_scores is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCREDITCARDTRANSACTIONHISTORY: {
          if ("layout/item_my_credit_card_transaction_history_0".equals(tag)) {
            return new ItemMyCreditCardTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_credit_card_transaction_history is invalid. Received: " + tag);
        }
        // The outcoming cases pair one for one with the incoming block above. Their tags differ
        // only in "incoming" versus "outcoming", which is enough for the exact comparison to tell
        // them apart.
        case  LAYOUT_ITEMOUTCOMINGCONTACTMESSAGE: {
          if ("layout/item_outcoming_contact_message_0".equals(tag)) {
            return new ItemOutcomingContactMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_contact_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGDOCMESSAGE: {
          if ("layout/item_outcoming_doc_message_0".equals(tag)) {
            return new ItemOutcomingDocMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_doc_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGIMAGEMESSAGE: {
          if ("layout/item_outcoming_image_message_0".equals(tag)) {
            return new ItemOutcomingImageMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_image_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGTEXTMESSAGE: {
          if ("layout/item_outcoming_text_message_0".equals(tag)) {
            return new ItemOutcomingTextMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_text_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGVIDEOMESSAGE: {
          if ("layout/item_outcoming_video_message_0".equals(tag)) {
            return new ItemOutcomingVideoMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_video_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGVOICEMESSAGE: {
          if ("layout/item_outcoming_voice_message_0".equals(tag)) {
            return new ItemOutcomingVoiceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_voice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTSEND: {
          if ("layout/item_payment_send_0".equals(tag)) {
            return new ItemPaymentSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTSENDRECENT: {
          if ("layout/item_payment_send_recent_0".equals(tag)) {
            return new ItemPaymentSendRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_send_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTTRANSACTIONHISTORY: {
          if ("layout/item_payment_transaction_history_0".equals(tag)) {
            return new ItemPaymentTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTTRANSACTIONHISTORYTITLE: {
          if ("layout/item_payment_transaction_history_title_0".equals(tag)) {
            return new ItemPaymentTransactionHistoryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_transaction_history_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTRANSACTIONSFILTER: {
          if ("layout/item_select_transactions_filter_0".equals(tag)) {
            return new ItemSelectTransactionsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_transactions_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTWALLET: {
          if ("layout/item_select_wallet_0".equals(tag)) {
            return new ItemSelectWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGELISTITEM: {
          if ("layout/language_list_item_0".equals(tag)) {
            return new LanguageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_list_item is invalid. Received: " + tag);
        }
        // Same "_2" rule as the select-language pair: "layout/language_list_item_2_0" here and
        // "layout/language_list_item_0" in the previous case never match each other.
        case  LAYOUT_LANGUAGELISTITEM2: {
          if ("layout/language_list_item_2_0".equals(tag)) {
            return new LanguageListItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_list_item_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNICKNAMEERROR: {
          if ("layout/layout_nickname_error_0".equals(tag)) {
            return new LayoutNicknameErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_nickname_error is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIADOCUMENTLISTITEM: {
          if ("layout/media_document_list_item_0".equals(tag)) {
            return new MediaDocumentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_document_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAIMAGELISTITEM: {
          if ("layout/media_image_list_item_0".equals(tag)) {
            return new MediaImageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_image_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEM: {
          if ("layout/news_list_item_0".equals(tag)) {
            return new NewsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEMTITLE: {
          if ("layout/news_list_item_title_0".equals(tag)) {
            return new NewsListItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_NICKNAMESUGGESTIONLISTITEM: {
          if ("layout/nickname_suggestion_list_item_0".equals(tag)) {
            return new NicknameSuggestionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nickname_suggestion_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLISTITEM: {
          if ("layout/notification_list_item_0".equals(tag)) {
            return new NotificationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PIXSELECTEDHORIZONTALITEM: {
          if ("layout/pix_selected_horizontal_item_0".equals(tag)) {
            return new PixSelectedHorizontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pix_selected_horizontal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PIXSELECTEDITEM: {
          if ("layout/pix_selected_item_0".equals(tag)) {
            return new PixSelectedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pix_selected_item is invalid. Received: " + tag);
        }
        // First popup case. Popups are checked the same way as full layouts, so a popup's root
        // view must carry "layout/popup_alert_0" for this binding to be built.
        case  LAYOUT_POPUPALERT: {
          if ("layout/popup_alert_0".equals(tag)) {
            return new PopupAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDIALOG: {
          if ("layout/popup_dialog_0".equals(tag)) {
            return new PopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPIMAGE: {
          if ("layout/popup_image_0".equals(tag)) {
            return new PopupImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_image is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINTERNETISSUE: {
          if ("layout/popup_internet_issue_0".equals(tag)) {
            return new PopupInternetIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_internet_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLOADING: {
          if ("layout/popup_loading_0".equals(tag)) {
            return new PopupLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSUCCESSFUL: {
          if ("layout/popup_successful_0".equals(tag)) {
            return new PopupSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLISTITEM: {
          if ("layout/product_list_item_0".equals(tag)) {
            return new ProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCONTACTLISTITEM: {
          if ("layout/select_contact_list_item_0".equals(tag)) {
            return new SelectContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_contact_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDCONTACTLISTITEM: {
          if ("layout/selected_contact_list_item_0".equals(tag)) {
            return new SelectedContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_contact_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDPRODUCTLISTITEM: {
          if ("layout/selected_product_list_item_0".equals(tag)) {
            return new SelectedProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_product_list_item is invalid. Received: " + tag);
        }
        // The "_2" tag again sits between the resource name and "_0":
        // "layout/selected_product_list_item_2_0".
        case  LAYOUT_SELECTEDPRODUCTLISTITEM2: {
          if ("layout/selected_product_list_item_2_0".equals(tag)) {
            return new SelectedProductListItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_product_list_item_2 is invalid. Received: " + tag);
        }
        // Last case, number 143. A new layout's case goes after this one, and the order of cases
        // does not affect which one matches.
        case  LAYOUT_SUGGESTSELECTCONTACTLISTITEM: {
          if ("layout/suggest_select_contact_list_item_0".equals(tag)) {
            return new SuggestSelectContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suggest_select_contact_list_item is invalid. Received: " + tag);
        }
      }
    }
    // With the current tables, every positive lookup value has a case that returns or throws, so
    // this line is reached only when the lookup gave 0. Null here means "not a layout of this
    // module", not an error.
    return null;
  }

  /**
   * Overload for a layout that yields several root views. It reads the tag of the first view only,
   * and after that it returns null for every layout, including the ones in the table. For a listed
   * layout, its only effect is the RuntimeException when that first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below can never index an empty array. Null or empty
    // input returns null without any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; any other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No path builds a binding from a view array, so every call that does not throw ends here with
    // null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, for a caller that holds a tagged view
   * but not the id it was inflated from. Trace: "layout/popup_alert_0" gives R.layout.popup_alert;
   * getDataBinder maps that id to 132 and builds a PopupAlertBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same result an unknown tag gets. The
    // HashMap would accept a null key anyway, so this check only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that nested class. Its map
    // is therefore built on the first call to this method, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 means "no such tag". The ternary avoids unboxing a null Integer, which would throw
    // NullPointerException. The match is exact, including the suffix: "layout/popup_alert" without
    // "_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric bindable-property id to its name through InnerBrLookup: for example, 7 gives
   * "model" and 12 gives "viewmodel". Ids outside 0 to 12 return null, because SparseArray.get
   * yields null for a missing key, and that null is returned without a check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys initialises that nested class, so the id-to-name table
    // is built on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class for the id-to-name table. Its keys run from 0 to 12 with no gaps, and the names
   * are in alphabetical order, with "_all" first.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 13 equals the number of entries put below, ids 0 to 12.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is "_all", and the named properties follow from 1 upward in alphabetical order of
      // their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "callHistory");
      sKeys.put(2, "chatroom");
      sKeys.put(3, "contact");
      sKeys.put(4, "isincoming");
      sKeys.put(5, "ismissed");
      sKeys.put(6, "memberid");
      sKeys.put(7, "model");
      sKeys.put(8, "nickname");
      // Names keep their exact case: "selectContactForChat" is camel case, while "isincoming" and
      // "ismissed" are all lower case. Anything that compares names must match case exactly.
      sKeys.put(9, "selectContactForChat");
      sKeys.put(10, "suggestion");
      sKeys.put(11, "userlevel");
      sKeys.put(12, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-id map used by getLayoutId; like InnerBrLookup, it is built on first
   * use. Every key has the form "layout/<resource name>_0" and must be the same string that the
   * matching switch case in getDataBinder compares against. If the two differed, a tag found here
   * would yield an id whose binding then rejects that very tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A starting capacity of 143; HashMap resizes by its load factor, so this is a sizing hint,
     * not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(143);

    static {
      // Trace: "layout/activity_account_0" gives R.layout.activity_account, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into 1, so both directions of lookup meet on the same
      // layout.
      sKeys.put("layout/activity_account_0", com.fenlelix.chat.R.layout.activity_account);
      sKeys.put("layout/activity_add_participant_select_0", com.fenlelix.chat.R.layout.activity_add_participant_select);
      sKeys.put("layout/activity_app_info_0", com.fenlelix.chat.R.layout.activity_app_info);
      sKeys.put("layout/activity_authour_infor_0", com.fenlelix.chat.R.layout.activity_authour_infor);
      sKeys.put("layout/activity_backup_0", com.fenlelix.chat.R.layout.activity_backup);
      sKeys.put("layout/activity_backup_before_update_0", com.fenlelix.chat.R.layout.activity_backup_before_update);
      // This key follows the resource name, and LAYOUT_ACTIVITYBETADIAFM plays no part here,
      // because this map goes straight from tag to resource id.
      sKeys.put("layout/activity_fenlelix_fm_0", com.fenlelix.chat.R.layout.activity_fenlelix_fm);
      sKeys.put("layout/activity_bonus_0", com.fenlelix.chat.R.layout.activity_bonus);
      sKeys.put("layout/activity_call_info_0", com.fenlelix.chat.R.layout.activity_call_info);
      sKeys.put("layout/activity_chat_media_0", com.fenlelix.chat.R.layout.activity_chat_media);
      sKeys.put("layout/activity_chat_room3_0", com.fenlelix.chat.R.layout.activity_chat_room3);
      sKeys.put("layout/activity_chat_web_0", com.fenlelix.chat.R.layout.activity_chat_web);
      sKeys.put("layout/activity_contact_us_0", com.fenlelix.chat.R.layout.activity_contact_us);
      sKeys.put("layout/activity_contact_us_items_0", com.fenlelix.chat.R.layout.activity_contact_us_items);
      sKeys.put("layout/activity_country_selection_0", com.fenlelix.chat.R.layout.activity_country_selection);
      sKeys.put("layout/activity_create_group_0", com.fenlelix.chat.R.layout.activity_create_group);
      sKeys.put("layout/activity_create_group_select_contact_0", com.fenlelix.chat.R.layout.activity_create_group_select_contact);
      sKeys.put("layout/activity_dashboard_0", com.fenlelix.chat.R.layout.activity_dashboard);
      sKeys.put("layout/activity_first_time_profile_setup_0", com.fenlelix.chat.R.layout.activity_first_time_profile_setup);
      sKeys.put("layout/activity_general_updates_0", com.fenlelix.chat.R.layout.activity_general_updates);
      sKeys.put("layout/activity_group_info_participant_search_0", com.fenlelix.chat.R.layout.activity_group_info_participant_search);
      sKeys.put("layout/activity_group_info_participant_settings_0", com.fenlelix.chat.R.layout.activity_group_info_participant_settings);
      sKeys.put("layout/activity_groupinfo_0", com.fenlelix.chat.R.layout.activity_groupinfo);
      sKeys.put("layout/activity_intro_0", com.fenlelix.chat.R.layout.activity_intro);
      sKeys.put("layout/activity_investment_tips_0", com.fenlelix.chat.R.layout.activity_investment_tips);
      sKeys.put("layout/activity_login_0", com.fenlelix.chat.R.layout.activity_login);
      sKeys.put("layout/activity_mobile_web_view_0", com.fenlelix.chat.R.layout.activity_mobile_web_view);
      sKeys.put("layout/activity_my_credit_card_0", com.fenlelix.chat.R.layout.activity_my_credit_card);
      sKeys.put("layout/activity_my_credit_card_transactions_history_0", com.fenlelix.chat.R.layout.activity_my_credit_card_transactions_history);
      sKeys.put("layout/activity_my_qr_code_0", com.fenlelix.chat.R.layout.activity_my_qr_code);
      sKeys.put("layout/activity_new_backup_0", com.fenlelix.chat.R.layout.activity_new_backup);
      sKeys.put("layout/activity_news_0", com.fenlelix.chat.R.layout.activity_news);
      sKeys.put("layout/activity_news_detail_0", com.fenlelix.chat.R.layout.activity_news_detail);
      sKeys.put("layout/activity_notifications_0", com.fenlelix.chat.R.layout.activity_notifications);
      sKeys.put("layout/activity_notifications_v2_0", com.fenlelix.chat.R.layout.activity_notifications_v2);
      sKeys.put("layout/activity_payment_0", com.fenlelix.chat.R.layout.activity_payment);
      sKeys.put("layout/activity_payment_choose_recipient_0", com.fenlelix.chat.R.layout.activity_payment_choose_recipient);
      sKeys.put("layout/activity_payment_convert_0", com.fenlelix.chat.R.layout.activity_payment_convert);
      sKeys.put("layout/activity_payment_forgot_pin_number_0", com.fenlelix.chat.R.layout.activity_payment_forgot_pin_number);
      sKeys.put("layout/activity_payment_pin_updated_successfully_0", com.fenlelix.chat.R.layout.activity_payment_pin_updated_successfully);
      sKeys.put("layout/activity_payment_pin_verification_0", com.fenlelix.chat.R.layout.activity_payment_pin_verification);
      sKeys.put("layout/activity_payment_receive_0", com.fenlelix.chat.R.layout.activity_payment_receive);
      sKeys.put("layout/activity_payment_scan_qr_0", com.fenlelix.chat.R.layout.activity_payment_scan_qr);
      sKeys.put("layout/activity_payment_send_confirm_0", com.fenlelix.chat.R.layout.activity_payment_send_confirm);
      sKeys.put("layout/activity_payment_transaction_details_0", com.fenlelix.chat.R.layout.activity_payment_transaction_details);
      sKeys.put("layout/activity_payment_transactions_history_0", com.fenlelix.chat.R.layout.activity_payment_transactions_history);
      sKeys.put("layout/activity_payment_verify_your_identity_0", com.fenlelix.chat.R.layout.activity_payment_verify_your_identity);
      sKeys.put("layout/activity_pin_code_setup_0", com.fenlelix.chat.R.layout.activity_pin_code_setup);
      sKeys.put("layout/activity_pix_selection_doc_preview_0", com.fenlelix.chat.R.layout.activity_pix_selection_doc_preview);
      sKeys.put("layout/activity_pix_selection_preview_0", com.fenlelix.chat.R.layout.activity_pix_selection_preview);
      sKeys.put("layout/activity_pix_selection_vid_preview_0", com.fenlelix.chat.R.layout.activity_pix_selection_vid_preview);
      sKeys.put("layout/activity_privacy_0", com.fenlelix.chat.R.layout.activity_privacy);
      sKeys.put("layout/activity_restore_backup_0", com.fenlelix.chat.R.layout.activity_restore_backup);
      sKeys.put("layout/activity_scan_qr_0", com.fenlelix.chat.R.layout.activity_scan_qr);
      sKeys.put("layout/activity_select_contact_0", com.fenlelix.chat.R.layout.activity_select_contact);
      sKeys.put("layout/activity_select_forward_contact_0", com.fenlelix.chat.R.layout.activity_select_forward_contact);
      sKeys.put("layout/activity_select_language_0", com.fenlelix.chat.R.layout.activity_select_language);
      // The "_2" key is distinct from "layout/activity_select_language_0" on the line above, so
      // each tag yields its own resource id.
      sKeys.put("layout/activity_select_language_2_0", com.fenlelix.chat.R.layout.activity_select_language_2);
      sKeys.put("layout/activity_settings_0", com.fenlelix.chat.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", com.fenlelix.chat.R.layout.activity_splash);
      sKeys.put("layout/activity_update_0", com.fenlelix.chat.R.layout.activity_update);
      sKeys.put("layout/activity_verify_passcode_0", com.fenlelix.chat.R.layout.activity_verify_passcode);
      sKeys.put("layout/activity_voice_call_0", com.fenlelix.chat.R.layout.activity_voice_call);
      sKeys.put("layout/activity_welcome_0", com.fenlelix.chat.R.layout.activity_welcome);
      sKeys.put("layout/attchment_menu_0", com.fenlelix.chat.R.layout.attchment_menu);
      sKeys.put("layout/bonus_list_item_0", com.fenlelix.chat.R.layout.bonus_list_item);
      sKeys.put("layout/bonus_list_item_title_0", com.fenlelix.chat.R.layout.bonus_list_item_title);
      sKeys.put("layout/call_history_list_item_0", com.fenlelix.chat.R.layout.call_history_list_item);
      sKeys.put("layout/call_log_item_0", com.fenlelix.chat.R.layout.call_log_item);
      sKeys.put("layout/common_group_list_item_0", com.fenlelix.chat.R.layout.common_group_list_item);
      sKeys.put("layout/contact_us_list_item_0", com.fenlelix.chat.R.layout.contact_us_list_item);
      sKeys.put("layout/country_list_item_0", com.fenlelix.chat.R.layout.country_list_item);
      sKeys.put("layout/create_group_participant_item_0", com.fenlelix.chat.R.layout.create_group_participant_item);
      sKeys.put("layout/create_group_select_contact_list_item_0", com.fenlelix.chat.R.layout.create_group_select_contact_list_item);
      sKeys.put("layout/custom_chat_list_item_0", com.fenlelix.chat.R.layout.custom_chat_list_item);
      sKeys.put("layout/forward_select_chatroom_item_0", com.fenlelix.chat.R.layout.forward_select_chatroom_item);
      sKeys.put("layout/fragment_edit_value_dialoug_0", com.fenlelix.chat.R.layout.fragment_edit_value_dialoug);
      sKeys.put("layout/fragment_media_document_0", com.fenlelix.chat.R.layout.fragment_media_document);
      sKeys.put("layout/fragment_media_folder_picker_0", com.fenlelix.chat.R.layout.fragment_media_folder_picker);
      sKeys.put("layout/fragment_media_image_0", com.fenlelix.chat.R.layout.fragment_media_image);
      sKeys.put("layout/fragment_member_filter_dialog_0", com.fenlelix.chat.R.layout.fragment_member_filter_dialog);
      sKeys.put("layout/fragment_payment_convert_successful_dialog_0", com.fenlelix.chat.R.layout.fragment_payment_convert_successful_dialog);
      sKeys.put("layout/fragment_payment_pin_verification_dialog_0", com.fenlelix.chat.R.layout.fragment_payment_pin_verification_dialog);
      sKeys.put("layout/fragment_payment_scan_qr_successful_dialog_0", com.fenlelix.chat.R.layout.fragment_payment_scan_qr_successful_dialog);
      sKeys.put("layout/fragment_payment_send_successful_dialog_0", com.fenlelix.chat.R.layout.fragment_payment_send_successful_dialog);
      sKeys.put("layout/fragment_register_0", com.fenlelix.chat.R.layout.fragment_register);
      sKeys.put("layout/fragment_select_transactions_filter_dialog_0", com.fenlelix.chat.R.layout.fragment_select_transactions_filter_dialog);
      sKeys.put("layout/fragment_select_wallet_dialog_0", com.fenlelix.chat.R.layout.fragment_select_wallet_dialog);
      sKeys.put("layout/fragment_verify_tac_0", com.fenlelix.chat.R.layout.fragment_verify_tac);
      sKeys.put("layout/general_updates_list_item_0", com.fenlelix.chat.R.layout.general_updates_list_item);
      sKeys.put("layout/group_info_list_item_0", com.fenlelix.chat.R.layout.group_info_list_item);
      sKeys.put("layout/group_info_media_list_item_0", com.fenlelix.chat.R.layout.group_info_media_list_item);
      sKeys.put("layout/investment_tips_list_item_0", com.fenlelix.chat.R.layout.investment_tips_list_item);
      sKeys.put("layout/investment_tips_list_item_title_0", com.fenlelix.chat.R.layout.investment_tips_list_item_title);
      sKeys.put("layout/investment_tips_list_item_wrong_score_0", com.fenlelix.chat.R.layout.investment_tips_list_item_wrong_score);
      sKeys.put("layout/item_chatroom_list_title_0", com.fenlelix.chat.R.layout.item_chatroom_list_title);
      sKeys.put("layout/item_country_0", com.fenlelix.chat.R.layout.item_country);
      sKeys.put("layout/item_credit_card_0", com.fenlelix.chat.R.layout.item_credit_card);
      sKeys.put("layout/item_incoming_contact_message_0", com.fenlelix.chat.R.layout.item_incoming_contact_message);
      sKeys.put("layout/item_incoming_doc_message_0", com.fenlelix.chat.R.layout.item_incoming_doc_message);
      sKeys.put("layout/item_incoming_image_message_0", com.fenlelix.chat.R.layout.item_incoming_image_message);
      sKeys.put("layout/item_incoming_text_message_0", com.fenlelix.chat.R.layout.item_incoming_text_message);
      sKeys.put("layout/item_incoming_video_message_0", com.fenlelix.chat.R.layout.item_incoming_video_message);
      sKeys.put("layout/item_incoming_voice_message_0", com.fenlelix.chat.R.layout.item_incoming_voice_message);
      sKeys.put("layout/item_investment_tips_product_name_filter_0", com.fenlelix.chat.R.layout.item_investment_tips_product_name_filter);
      sKeys.put("layout/item_investment_tips_wrong_score_scores_0", com.fenlelix.chat.R.layout.item_investment_tips_wrong_score_scores);
      sKeys.put("layout/item_my_credit_card_transaction_history_0", com.fenlelix.chat.R.layout.item_my_credit_card_transaction_history);
      sKeys.put("layout/item_outcoming_contact_message_0", com.fenlelix.chat.R.layout.item_outcoming_contact_message);
      sKeys.put("layout/item_outcoming_doc_message_0", com.fenlelix.chat.R.layout.item_outcoming_doc_message);
      sKeys.put("layout/item_outcoming_image_message_0", com.fenlelix.chat.R.layout.item_outcoming_image_message);
      sKeys.put("layout/item_outcoming_text_message_0", com.fenlelix.chat.R.layout.item_outcoming_text_message);
      sKeys.put("layout/item_outcoming_video_message_0", com.fenlelix.chat.R.layout.item_outcoming_video_message);
      sKeys.put("layout/item_outcoming_voice_message_0", com.fenlelix.chat.R.layout.item_outcoming_voice_message);
      sKeys.put("layout/item_payment_send_0", com.fenlelix.chat.R.layout.item_payment_send);
      sKeys.put("layout/item_payment_send_recent_0", com.fenlelix.chat.R.layout.item_payment_send_recent);
      sKeys.put("layout/item_payment_transaction_history_0", com.fenlelix.chat.R.layout.item_payment_transaction_history);
      sKeys.put("layout/item_payment_transaction_history_title_0", com.fenlelix.chat.R.layout.item_payment_transaction_history_title);
      sKeys.put("layout/item_select_transactions_filter_0", com.fenlelix.chat.R.layout.item_select_transactions_filter);
      sKeys.put("layout/item_select_wallet_0", com.fenlelix.chat.R.layout.item_select_wallet);
      sKeys.put("layout/language_list_item_0", com.fenlelix.chat.R.layout.language_list_item);
      sKeys.put("layout/language_list_item_2_0", com.fenlelix.chat.R.layout.language_list_item_2);
      sKeys.put("layout/layout_nickname_error_0", com.fenlelix.chat.R.layout.layout_nickname_error);
      sKeys.put("layout/media_document_list_item_0", com.fenlelix.chat.R.layout.media_document_list_item);
      sKeys.put("layout/media_image_list_item_0", com.fenlelix.chat.R.layout.media_image_list_item);
      sKeys.put("layout/news_list_item_0", com.fenlelix.chat.R.layout.news_list_item);
      sKeys.put("layout/news_list_item_title_0", com.fenlelix.chat.R.layout.news_list_item_title);
      sKeys.put("layout/nickname_suggestion_list_item_0", com.fenlelix.chat.R.layout.nickname_suggestion_list_item);
      sKeys.put("layout/notification_list_item_0", com.fenlelix.chat.R.layout.notification_list_item);
      sKeys.put("layout/pix_selected_horizontal_item_0", com.fenlelix.chat.R.layout.pix_selected_horizontal_item);
      sKeys.put("layout/pix_selected_item_0", com.fenlelix.chat.R.layout.pix_selected_item);
      sKeys.put("layout/popup_alert_0", com.fenlelix.chat.R.layout.popup_alert);
      sKeys.put("layout/popup_dialog_0", com.fenlelix.chat.R.layout.popup_dialog);
      sKeys.put("layout/popup_image_0", com.fenlelix.chat.R.layout.popup_image);
      sKeys.put("layout/popup_internet_issue_0", com.fenlelix.chat.R.layout.popup_internet_issue);
      sKeys.put("layout/popup_loading_0", com.fenlelix.chat.R.layout.popup_loading);
      sKeys.put("layout/popup_successful_0", com.fenlelix.chat.R.layout.popup_successful);
      sKeys.put("layout/product_list_item_0", com.fenlelix.chat.R.layout.product_list_item);
      sKeys.put("layout/select_contact_list_item_0", com.fenlelix.chat.R.layout.select_contact_list_item);
      sKeys.put("layout/selected_contact_list_item_0", com.fenlelix.chat.R.layout.selected_contact_list_item);
      sKeys.put("layout/selected_product_list_item_0", com.fenlelix.chat.R.layout.selected_product_list_item);
      sKeys.put("layout/selected_product_list_item_2_0", com.fenlelix.chat.R.layout.selected_product_list_item_2);
      // Last entry. The puts follow the same order as the other tables only for readability:
      // HashMap does not keep insertion order, and no lookup depends on it.
      sKeys.put("layout/suggest_select_contact_list_item_0", com.fenlelix.chat.R.layout.suggest_select_contact_list_item);
    }
  }
}
