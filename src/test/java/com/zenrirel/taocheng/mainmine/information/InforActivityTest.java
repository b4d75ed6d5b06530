/*
 * Drives the common-info screen's four tabs for a freshly registered, logged-in account: openTab
 * builds InforActivity, moves its ViewPager and finds the LazyFragment subclass for that page.
 * Each test opens a form with started, which replays the intent the tab sent for a result, fills
 * and submits it, and then finished waits for the form to finish and hands its result code back to
 * the tab. rows reads the list as title|detail|extra strings after a forced layout, and assertRows
 * polls until they match. Editing uses the same form from a row tap, deletion a confirm dialog,
 * and each test ends by calling the tab's Data method to check that a reload still finds nothing.
 */
package com.zenrirel.taocheng.mainmine.information;

import static com.zenrirel.taocheng.Screens.click;
import static com.zenrirel.taocheng.mainmine.AccountSteps.confirm;
import static com.zenrirel.taocheng.mainmine.AccountSteps.loggedIn;
import static com.zenrirel.taocheng.mainmine.AccountSteps.waitForAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenrirel.taocheng.AppTestRunner;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.Screens;
import com.zenrirel.taocheng.basis.LazyFragment;
import com.zenrirel.taocheng.mainmine.information.infoadd.AddContactsActivity;
import com.zenrirel.taocheng.mainmine.information.infoadd.AddSiteActivity;
import com.zenrirel.taocheng.mainmine.information.infoadd.AddTravellerActivity;
import com.zenrirel.taocheng.mainmine.information.infoadd.AddVoucherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Travellers, addresses, contacts and invoices: list, add, edit and delete through InforActivity's tabs. */
@RunWith(AppTestRunner.class)
public class InforActivityTest {
    private InforActivity infor;

    /** Common info of a new logged-in account, on the given tab. */
    private LazyFragment openTab(int page) throws Exception {
        // loggedIn registers a new account and stores its phone under UserName, so the tabs start
        // with no saved entries.
        loggedIn();
        infor = Robolectric.buildActivity(InforActivity.class).setup().get();
        ((ViewPager) infor.findViewById(R.id.viewpager)).setCurrentItem(page);
        Screens.waitFor(() -> true);
        // The page index picks the fragment class; a page past 3 throws from List.get before any
        // search.
        Class<?> type = Arrays.<Class<?>>asList(TabFragmentOne.class, TabFragmentTwo.class, TabFragmentThree.class,
                TabFragmentFour.class).get(page);
        for (Fragment fragment : infor.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (LazyFragment) fragment;
            }
        }
        // Reached when the pager has not created the fragment for that page.
        throw new AssertionError("no tab " + page);
    }

    /** The texts of each shown row: title, detail, extra. */
    private static List<String> rows(LazyFragment tab, int listId) {
        RecyclerView list = (RecyclerView) tab.findViewById(listId);
        // A fixed 1080x1920 measure and layout attaches the rows so getChildCount and getChildAt
        // see them; it is redone on every call because the data may have changed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // An empty extra leaves a trailing bar, as in "name|detail|" for the traveller rows.
            rows.add(text(row, R.id.item_info_title) + "|" + text(row, R.id.item_info_detail) + "|"
                    + text(row, R.id.item_info_extra));
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View rowView(LazyFragment tab, int listId, int row, int id) {
        // rows is called only for its layout pass, so the child looked up next exists.
        rows(tab, listId);
        return ((RecyclerView) tab.findViewById(listId)).getChildAt(row).findViewById(id);
    }

    /** Opens the screen that the tab started, as the system would. */
    private <T extends Activity> T started(Class<T> type) {
        // peek leaves the request queued, so finished can still take it with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(infor).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the form's result back to the tab, as the system does when the form finishes. */
    private void finished(Activity form) {
        // The form finishes only after its submit succeeds, which may be later, so isFinishing is
        // polled.
        assertTrue(Screens.waitFor(form::isFinishing));
        Intent request = shadowOf(infor).getNextStartedActivityForResult().intent;
        // Only the result code goes back and the data is null, so the changed rows the tests then
        // expect come from the tab reloading, not from returned data.
        shadowOf(infor).receiveResult(request, shadowOf(form).getResultCode(), null);
        Screens.waitFor(() -> true);
    }

    /** Waits until rows() turns to the expected list. */
    private static void assertRows(LazyFragment tab, int listId, String... expected) {
        // The wait's result is ignored and the comparison repeated, so a timeout fails with both
        // lists in the message.
        Screens.waitFor(() -> rows(tab, listId).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), rows(tab, listId));
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void assertToast(String text) {
        // Same wait-then-assert pattern, so a mismatch reports the latest toast.
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Picks an option in the open picker (the stand-in's wheel) and confirms. */
    private static void pick(int index) {
        // The latest dialog is taken to be the open picker; its NumberPickers are collected depth
        // first.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        collect(picker, wheels);
        // A negative index keeps the wheel's current value and only confirms, as the address test
        // does.
        if (index >= 0) {
            ((NumberPicker) wheels.get(0)).setValue(index);
        }
        Screens.findText(picker, "确定").performClick();
        Screens.waitFor(() -> true);
    }

    private static void collect(View view, List<View> wheels) {
        // A NumberPicker is taken whole, without looking at its own children.
        if (view instanceof NumberPicker) {
            wheels.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static void deleteRow(LazyFragment tab, int listId) {
        // Always deletes the first row, and expects both the confirm dialog and the 删除成功 toast.
        click(rowView(tab, listId, 0, R.id.infor_delete));
        confirm(waitForAlert("是否要删除"));
        assertToast("删除成功");
    }

    @Test
    public void travellersAreAddedEditedAndDeleted() throws Exception {
        LazyFragment tab = openTab(0);
        assertRows(tab, R.id.tab_one_recycler);
        click(tab.findViewById(R.id.mine_traveller));
        AddTravellerActivity add = started(AddTravellerActivity.class);
        click(add.findViewById(R.id.add_traveller_button));
        // The form checks in steps: empty fields first, then a malformed phone, then a missing
        // document type; clearing the phone moves on to the next check, and the save later
        // succeeds without it.
        assertToast("请完善个人信息");
        type(add, R.id.add_traveller_name, "张三");
        type(add, R.id.add_traveller_number, "110101199003071234");
        type(add, R.id.add_traveller_tele, "1380013");
        click(add.findViewById(R.id.add_traveller_button));
        assertToast("电话号码格式不正确");
        type(add, R.id.add_traveller_tele, "");
        click(add.findViewById(R.id.add_traveller_button));
        assertToast("请选择证件类型");
        click(add.findViewById(R.id.add_traveller_zhengjianleixing));
        pick(0);
        // The type at index 0 is the one the row later shows as 身份证, and choosing it hides
        // add_traveller_visibility.
        assertEquals(View.GONE, add.findViewById(R.id.add_traveller_visibility).getVisibility());
        click(add.findViewById(R.id.add_traveller_xingbie));
        pick(1);
        click(add.findViewById(R.id.add_traveller_button));
        // The ID number is only checked once type and sex are set; the number ending in 4 is
        // rejected, the one differing only in its last digit passes.
        assertToast("身份证无效,不是合法的身份证号码");
        type(add, R.id.add_traveller_number, "110101199003071233");
        click(add.findViewById(R.id.add_traveller_button));
        assertToast("添加成功");
        finished(add);
        assertRows(tab, R.id.tab_one_recycler, "张三|身份证 110101199003071233|");

        click(rowView(tab, R.id.tab_one_recycler, 0, R.id.item_info_layout));
        AddTravellerActivity edit = started(AddTravellerActivity.class);
        // Tapping a row opens the same form in edit mode with the saved fields filled, so changing
        // only the name is enough to save.
        assertEquals("编辑常旅客信息", edit.getToolbarTitle().getText().toString());
        type(edit, R.id.add_traveller_name, "李四");
        click(edit.findViewById(R.id.add_traveller_button));
        assertToast("修改成功");
        finished(edit);
        assertRows(tab, R.id.tab_one_recycler, "李四|身份证 110101199003071233|");

        deleteRow(tab, R.id.tab_one_recycler);
        assertRows(tab, R.id.tab_one_recycler);
        ((TabFragmentOne) tab).Data();
        assertRows(tab, R.id.tab_one_recycler);
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        LazyFragment tab = openTab(1);
        click(tab.findViewById(R.id.mine_site));
        AddSiteActivity add = started(AddSiteActivity.class);
        click(add.findViewById(R.id.add_site_button));
        assertToast("姓名不能为空");
        type(add, R.id.add_site_name, "王五");
        type(add, R.id.add_site_number, "13900139000");
        click(add.findViewById(R.id.add_site_address_image));
        // Confirms the address picker without moving its wheel, keeping the region it opens on,
        // which the row shows before the street.
        pick(-1);
        click(add.findViewById(R.id.add_site_button));
        // Name and phone pass, so the next check is the detailed address.
        assertToast("请输入详细地址");
        type(add, R.id.add_site_detailed_address, "建设路1号");
        click(add.findViewById(R.id.add_site_button));
        assertToast("提交成功");
        finished(add);
        // The single address shows 默认地址 in the extra column.
        assertRows(tab, R.id.tab_two_recycler, "王五 13900139000|四川省 成都市 成华区 建设路1号|默认地址");

        click(rowView(tab, R.id.tab_two_recycler, 0, R.id.item_info_layout));
        AddSiteActivity edit = started(AddSiteActivity.class);
        type(edit, R.id.add_site_detailed_address, "建设路2号");
        click(edit.findViewById(R.id.add_site_button));
        assertToast("修改成功");
        finished(edit);
        assertRows(tab, R.id.tab_two_recycler, "王五 13900139000|四川省 成都市 成华区 建设路2号|默认地址");

        deleteRow(tab, R.id.tab_two_recycler);
        ((TabFragmentTwo) tab).Data();
        assertRows(tab, R.id.tab_two_recycler);
    }

    @Test
    public void contactsAreSavedOnTheServer() throws Exception {
        LazyFragment tab = openTab(2);
        click(tab.findViewById(R.id.mine_contacts));
        AddContactsActivity add = started(AddContactsActivity.class);
        click(add.findViewById(R.id.add_contacts_button));
        assertToast("姓名不能为空");
        type(add, R.id.add_contacts_names, "赵六");
        type(add, R.id.add_contacts_numbers, "13700137000");
        // An address without a dot after @ fails the email check.
        type(add, R.id.add_contacts_email, "zhao@example");
        click(add.findViewById(R.id.add_contacts_button));
        assertToast("邮箱格式不正确");
        type(add, R.id.add_contacts_email, "zhao@example.com");
        click(add.findViewById(R.id.add_contacts_button));
        assertToast("提交成功");
        finished(add);
        // Contact rows show name, phone and email in the three columns.
        assertRows(tab, R.id.tab_three_recycler, "赵六|13700137000|zhao@example.com");

        click(rowView(tab, R.id.tab_three_recycler, 0, R.id.item_info_layout));
        AddContactsActivity edit = started(AddContactsActivity.class);
        assertEquals("修改联系人", edit.getToolbarTitle().getText().toString());
        type(edit, R.id.add_contacts_numbers, "13700137001");
        click(edit.findViewById(R.id.add_contacts_button));
        assertToast("修改成功");
        finished(edit);
        assertRows(tab, R.id.tab_three_recycler, "赵六|13700137001|zhao@example.com");

        deleteRow(tab, R.id.tab_three_recycler);
        ((TabFragmentThree) tab).Data();
        assertRows(tab, R.id.tab_three_recycler);
    }

    @Test
    public void invoicesAreAddedEditedAndDeleted() throws Exception {
        LazyFragment tab = openTab(3);
        click(tab.findViewById(R.id.mine_voucher));
        AddVoucherActivity add = started(AddVoucherActivity.class);
        // The switch turns the invoice into the company kind, showing add_voucher_zhengzhi and
        // making the tax number required.
        add.findViewById(R.id.add_voucher_switchView).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_voucher_zhengzhi).getVisibility());
        type(add, R.id.add_voucher_name, "某某公司");
        click(add.findViewById(R.id.add_voucher_button));
        assertToast("公司纳税人识别号不能为空");
        type(add, R.id.add_voucher_serialnumber, "91510100");
        type(add, R.id.add_voucher_address, "成都");
        type(add, R.id.add_voucher_phone, "02888888888");
        type(add, R.id.add_voucher_bank_name, "某银行");
        type(add, R.id.add_voucher_bank_account, "6222");
        click(add.findViewById(R.id.add_voucher_button));
        assertToast("提交成功");
        finished(add);
        // Company invoices list as name|公司 with an empty extra.
        assertRows(tab, R.id.tabfour_recycler, "某某公司|公司|");

        click(rowView(tab, R.id.tabfour_recycler, 0, R.id.item_info_layout));
        AddVoucherActivity edit = started(AddVoucherActivity.class);
        assertEquals("修改报销凭证", edit.getToolbarTitle().getText().toString());
        // The edit form is filled from the saved invoice, down to the bank account.
        assertEquals("6222", ((EditText) edit.findViewById(R.id.add_voucher_bank_account)).getText().toString());
        type(edit, R.id.add_voucher_name, "某某有限公司");
        click(edit.findViewById(R.id.add_voucher_button));
        // Invoice edits toast 提交成功, not the 修改成功 the other forms give.
        assertToast("提交成功");
        finished(edit);
        assertRows(tab, R.id.tabfour_recycler, "某某有限公司|公司|");

        deleteRow(tab, R.id.tabfour_recycler);
        ((TabFragmentFour) tab).Data(com.zenrirel.taocheng.mainmine.AccountSteps.prefs().getString("UserName", ""));
        assertRows(tab, R.id.tabfour_recycler);
    }
}
