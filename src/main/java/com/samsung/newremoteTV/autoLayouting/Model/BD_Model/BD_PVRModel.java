/*
 * Maps view ids of the BD_PVR remote screens to ItemDescription entries by filling the
 * _associationTable inherited from BD_Model. Each entry pairs a REMOCONCODE command with a label
 * string id and one or more drawable ids. A label or drawable of 0 is passed where the view shows
 * none. The constructor replaces the inherited tab_order and full_view_order arrays, and each
 * overridden fill_ method adds the entries for one screen. fill_Full_A calls fill_Full_A_top_line
 * before adding its number pad. Every view id appears in only one put call here, so no entry in
 * this class replaces another.
 */
package com.samsung.newremoteTV.autoLayouting.Model.BD_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

/**
 * Declares no fields or lookup code of its own. It only sets the two order arrays and overrides
 * the fill hooks, each of which writes into the shared association table.
 */
public class BD_PVRModel extends BD_Model
{

    /**
     * The BD_Model constructor runs before this body, so these two assignments overwrite whatever
     * arrays the superclass left in tab_order and full_view_order.
     */
    public BD_PVRModel()
    {
        // Three tabs are used, with the superclass constants TAB_PROG first, then TAB_FULL, then
        // TAB_NAVIGATION. clone() stores a copy of the literal array in the field.
        this.tab_order = new int[] {TAB_PROG, TAB_FULL, TAB_NAVIGATION}.clone();

        // The four layouts follow the A, B, C, D naming of the fill_Full_ methods below. Only the
        // B slot uses the PVR-specific layout full_b_bd_pvr; the D slot uses full_d_bd.
        this.full_view_order = new int[] {
                R.layout.full_a,
                R.layout.full_b_bd_pvr,
                R.layout.full_c,
                R.layout.full_d_bd
        }.clone();
    }

    /**
     * Builds the number pad in rows of three. Rows one to three hold digits 1 to 9, and the bottom
     * row holds disc menu, 0 and popup menu. Each digit sends its BD digit code and carries the
     * digit as text, for example row 1 column 2 sends REMOCON_BD_2 with "2". Each key has label id
     * 0 and its own action drawable. The 9 key is the exception: it gets its command through a
     * hashtable rather than through the constructor.
     */
    @Override
    protected void fill_Full_A()
    {
        // Adds the two top-row buttons before the pad. That row lives in its own method, which
        // this class also overrides below.
        this.fill_Full_A_top_line();

        // Holds the one entry that needs setup after construction. It stays null until the 9 key
        // is built.
        ItemDescription buffer = null;

        // 1st line
        this._associationTable.put(
                R.id.numbers_tab_numbers_1_1_holder,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_1,
                                Integer.valueOf(0),
                                "1"),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_01_action)));

        // Every Command in this class passes Integer 0 as its second argument. Digit keys add the
        // digit string as a third argument.
        this._associationTable.put(
                R.id.numbers_tab_numbers_1_2_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_2,
                                Integer.valueOf(0),
                                "2"),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_02_action)));

        // Row one ends with 3. Rows two and three repeat the same pattern for 4 to 9.
        this._associationTable.put(
                R.id.numbers_tab_numbers_1_3_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_3, Integer.valueOf(0), "3"),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_03_action)));

        // 2nd line
        this._associationTable.put(
                R.id.numbers_tab_numbers_2_1_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_4, Integer.valueOf(0), "4"),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_04_action)));

        this._associationTable.put(
                R.id.numbers_tab_numbers_2_2_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_5,Integer.valueOf(0), "5"),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_05_action)));

        this._associationTable.put(
                R.id.numbers_tab_numbers_2_3_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_6, Integer.valueOf(0), "6"),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_06_action)));

        // 3d line
        this._associationTable.put(
                R.id.numbers_tab_numbers_3_1_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_7, Integer.valueOf(0), "7"),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_07_action)));

        // num_01_01_08_action, the 8 key's drawable, is also passed as the second drawable of the
        // 9 key below.
        this._associationTable.put(
                R.id.numbers_tab_numbers_3_2_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_8, Integer.valueOf(0), "8"),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_08_action)));

        // Uses the five-argument ItemDescription form with a null Command. The key's command
        // therefore comes only from the hashtable attached below. The two drawables passed are the
        // 09 and 08 images.
        buffer = new ItemDescription(
                null,
                Integer.valueOf(0),
                Integer.valueOf(0),
                Integer.valueOf(R.drawable.num_01_01_09_action),
                Integer.valueOf(R.drawable.num_01_01_08_action));

        // Created with initial capacity 2 but holds a single entry. Its key is Integer 0, the same
        // value every Command here receives as its second argument.
        Hashtable<Integer, Command> hash_buff = new Hashtable<Integer, Command>(2);

        // Stores the same kind of command the other digits pass directly: REMOCON_BD_9 with text
        // "9".
        hash_buff.put(
                Integer.valueOf(0),
                new Command(
                        REMOCONCODE.REMOCON_BD_9,
                        Integer.valueOf(0),
                        "9"));

        // Without this call, the 9 key's ItemDescription holds only the null Command it was
        // constructed with.
        buffer.set_commandHashtable(hash_buff);

        // The entry is stored after the hashtable is attached, so the association table never
        // holds the half-built description.
        this._associationTable.put(R.id.numbers_tab_numbers_3_3_holder, buffer);

        // 4th line
        this._associationTable.put(
                R.id.numbers_tab_numbers_4_1_holder_first,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_DISCMENU,
                                Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_disc_menu_action)));

        // 0 sits between DISCMENU and POPUPMENU on the bottom row. Those two keys use the
        // two-argument Command form, which carries no text.
        this._associationTable.put(
                R.id.numbers_tab_numbers_4_2_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_0,Integer.valueOf(0), "0"),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_00_action)));

        this._associationTable.put(
                R.id.numbers_tab_numbers_4_3_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_POPUPMENU, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.num_01_01_popup_action)));

    }

    /**
     * Binds only full_a_four_btn_3 and full_a_four_btn_4; this class puts no entry for btn_1 or
     * btn_2. Eject is icon-only with label 0. TTX_MIX shows string_TTX_MIX on btn_05_action.
     */
    @Override
    protected void fill_Full_A_top_line()
    {
        this._associationTable.put(
                R.id.full_a_four_btn_3,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_EJECT, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.icon_choice_action)));

        // This is the only Full A entry with a non-zero label id.
        this._associationTable.put(
                R.id.full_a_four_btn_4,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_TTX_MIX, Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_TTX_MIX),
                        Integer.valueOf(R.drawable.btn_05_action)));
    }

    /**
     * Binds the B view in three groups. The first is the transport keys. The second is a channel
     * spinner with two decoration-only entries. The third is three command buttons that pass the
     * extra 13362 argument to Command.
     */
    @Override
    protected void fill_Full_B()
    {
        // The ...1 ids send PREV and NEXT with the _re_ drawables. The ...2 ids send REW and FF.
        // Swapping the id suffixes would swap skip and scan.
        this._associationTable.put(
                R.id.playback_rewind_rew1,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_PREV, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.playback_rewind_re_action)));

        this._associationTable.put(
                R.id.playback_rewind_for1,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_NEXT, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.playback_forward_re_action)));

        this._associationTable.put(
                R.id.playback_rewind_rew2,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_REW, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.playback_rewind_action)));

        this._associationTable.put(
                R.id.playback_rewind_for2,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_FF, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.playback_forward_action)));

        this._associationTable.put(
                R.id.playback_stop,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_STOP, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.playback_stop_action)));

        this._associationTable.put(
                R.id.playback_play,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_PLAY, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.playback_play_action)));

        // button_2_4 in fill_Full_D sends the same REMOCON_BD_PAUSE code through a different
        // drawable.
        this._associationTable.put(
                R.id.playback_pause,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_PAUSE, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.playback_pause_action)));

        // The spinner sends BD channel codes. fill_ProgTab binds the same CHUP and CHDOWN codes to
        // prog_spinner_up_image and prog_spinner_down_image.
        this._associationTable.put(
                R.id.spinner_up_btn,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_CHUP, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.control_full_b_up_action)));

        this._associationTable.put(
                R.id.spinner_down_btn,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_CHDOWN, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.control_full_b_down_action)));

        // Has a null Command and label 0, so this entry supplies only the btn_ch_bg_02 background
        // drawable.
        this._associationTable.put(
                R.id.btn_channel_background,
                new ItemDescription(null,
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.btn_ch_bg_02)));

        // Has a null Command and drawable 0, so this entry supplies only the string_Prog label.
        this._associationTable.put(
                R.id.control_full_b_prog,
                new ItemDescription(null,
                        Integer.valueOf(R.string.string_Prog),
                        Integer.valueOf(0)));

        // These three entries use the Command overload whose third argument is the Integer 13362
        // rather than a text string. fill_ProgTab binds the same CHLIST, MENU and GUIDE codes
        // without that argument.
        this._associationTable.put(
                R.id.control_full_b_1,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_CHLIST,
                                Integer.valueOf(0),
                                Integer.valueOf(13362)
                        ),
                        Integer.valueOf(R.string.string_CH_LIST_1),
                        Integer.valueOf(R.drawable.btn_06_action)));

        // Icon-only with label 0, unlike its two neighbours, which show text on btn_06_action.
        this._associationTable.put(
                R.id.control_full_b_2,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_MENU,
                                Integer.valueOf(0),
                                Integer.valueOf(13362)
                        ),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.icon_menu_action)));

        this._associationTable.put(
                R.id.control_full_b_3,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_GUIDE,
                                Integer.valueOf(0),
                                Integer.valueOf(13362)
                        ),
                        Integer.valueOf(R.string.string_Guide_UP),
                        Integer.valueOf(R.drawable.btn_06_action)));
    }

    /**
     * Fills the C view in three parts: a four-slot toolbar, four colour keys and a five-way
     * navigation pad. The colour keys send REMOCON_RED to REMOCON_BLUE. Every other command in
     * this class is a REMOCON_BD_ code.
     */
    @Override
    protected void fill_Full_C()
    {
        // tool bar
        this._associationTable.put(
                R.id.full_c_toolbar_1_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_RETURN, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.string.string_Return),
                        Integer.valueOf(R.drawable.tc_icon_return_nor_action),
                        Integer.valueOf(0)));

        // Toolbar slots 2 and 3 use the three-argument ItemDescription, with the label second and
        // the icon third. Their Commands carry 13362. Slots 1 and 4 instead use five arguments,
        // with the label third, the icon fourth and a trailing 0.
        this._associationTable.put(
                R.id.full_c_toolbar_2_holder,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_TOOLS,
                                Integer.valueOf(0),
                                Integer.valueOf(13362)),
                        Integer.valueOf(R.string.string_Tools),
                        Integer.valueOf(R.drawable.tc_icon_tools_nor_action)));

        this._associationTable.put(
                R.id.full_c_toolbar_3_holder,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_INFO,
                                Integer.valueOf(0),
                                Integer.valueOf(13362)),
                        Integer.valueOf(R.string.string_Info),
                        Integer.valueOf(R.drawable.tc_icon_info_nor_action)));

        // Built like the Return slot. Keeping the label in third position matters, because it is
        // the position the five-argument form takes for the label.
        this._associationTable.put(
                R.id.full_c_toolbar_4_holder,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_EXIT, Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.string.string_Exit),
                        Integer.valueOf(R.drawable.tc_icon_exit_nor_action),
                        Integer.valueOf(0)));

        // bottom lines

        this._associationTable.put(
                R.id.full_c_bottom_line_1,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_RED,
                                Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.colorkey_a_action)));

        // The colour keys are icon-only. Each key's drawable letter runs A to D in step with red,
        // green, yellow and blue.
        this._associationTable.put(
                R.id.full_c_bottom_line_2,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_GREEN,
                                Integer.valueOf(0)),
                       Integer.valueOf(0),
                       Integer.valueOf(R.drawable.colorkey_b_action)));

        this._associationTable.put(
                R.id.full_c_bottom_line_3,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_YELLOW,
                                Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.colorkey_c_action)));

        this._associationTable.put(
                R.id.full_c_bottom_line_4,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BLUE,
                                Integer.valueOf(0)),
                       Integer.valueOf(0),
                       Integer.valueOf(R.drawable.colorkey_d_action)));

        // bd navi
        this._associationTable.put(
                R.id.full_c_up,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_UP,
                                Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.navi_ud_empty),
                        Integer.valueOf(R.drawable.navi_up_press)));

        // The arrows pass two drawables: an empty image shared per axis, and a press image for the
        // direction. For example, up and down both start from navi_ud_empty.
        this._associationTable.put(
                R.id.full_c_down,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_DOWN,
                                Integer.valueOf(0)),
                Integer.valueOf(0),
                Integer.valueOf(R.drawable.navi_ud_empty),
                Integer.valueOf(R.drawable.navi_down_press)));

        // Left and right share navi_rl_empty and differ only in their press images.
        this._associationTable.put(
                R.id.full_c_left,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_LEFT,
                                Integer.valueOf(0)),
                Integer.valueOf(0),
                Integer.valueOf(R.drawable.navi_rl_empty),
                Integer.valueOf(R.drawable.navi_left_press)));

        this._associationTable.put(
                R.id.full_c_right,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_RIGHT,
                                Integer.valueOf(0)),
                Integer.valueOf(0),
                Integer.valueOf(R.drawable.navi_rl_empty),
                Integer.valueOf(R.drawable.navi_right_press)));

        // Enter uses the three-argument form with the single drawable btn_center_action, unlike
        // the four arrows.
        this._associationTable.put(
                R.id.full_c_enter,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_ENTER,
                                Integer.valueOf(0)),
                Integer.valueOf(0),
                Integer.valueOf(R.drawable.btn_center_action)));

    }

    /**
     * Fills the D view's two rows of four buttons. Row one holds Internet TV, search, full screen
     * and 3D, each labelled on btn_06_action. Row two holds subtitle and audio with labels, then
     * record and pause as icon-only buttons.
     */
    @Override
    protected void fill_Full_D()
    {
        // The label here is string_SmartHub. fill_ProgTab labels the same REMOCON_BD_INTERNET_TV
        // command with string_Smart_Hub.
        this._associationTable.put(
                R.id.button_1_1,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_INTERNET_TV,
                                Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_SmartHub),
                        Integer.valueOf(R.drawable.btn_06_action)));

        this._associationTable.put(
                R.id.button_1_2,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_SEARCH,
                                Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_Search_Up),
                        Integer.valueOf(R.drawable.btn_06_action)));

        this._associationTable.put(
                R.id.button_1_3,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_FULLSCREEN,
                                Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_Full_Screen),
                        Integer.valueOf(R.drawable.btn_06_action)));

        this._associationTable.put(
                R.id.button_1_4,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_3D,
                                Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_2D_3D),
                        Integer.valueOf(R.drawable.btn_06_action)));

        this._associationTable.put(
                R.id.button_2_1,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_SUBTITLE,
                                Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_AD_SUBTITLE),
                        Integer.valueOf(R.drawable.btn_06_action)));

        this._associationTable.put(
                R.id.button_2_2,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_AUDIO,
                                Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_Audio),
                        Integer.valueOf(R.drawable.btn_06_action)));

        // REC and PAUSE use their own recording and pause drawables with label 0. REC is also
        // bound in the prog tab as bdpvr_prog_rec_btn.
        this._associationTable.put(
                R.id.button_2_3,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_REC,
                                Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.btn_recording_06_action)));

        this._associationTable.put(
                R.id.button_2_4,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_PAUSE,
                                Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.btn_pause_06_action)));
    }

    /**
     * Fills the PROG tab. Four toolbar holders send menu, channel list, guide and Internet TV. The
     * spinner images send channel up and down, and a record button sends REMOCON_BD_REC. Every
     * Command here uses the two-argument form.
     */
    @Override
    protected void fill_ProgTab()
    {
        // The toolbar shows labels on icon drawables, while the Full B buttons for these codes use
        // btn_06_action or icon_menu_action.
        this._associationTable.put(
                R.id.prog_tab_toolbar_1_holder,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_MENU,
                                Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_Menu),
                        Integer.valueOf(R.drawable.icon_menu_02_action)));

        this._associationTable.put(
                R.id.prog_tab_toolbar_2_holder,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_CHLIST,
                                Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_CH_LIST_1),
                        Integer.valueOf(R.drawable.icon_ch_list_action)));

        // Uses icon_guide_prog_bdpvr_action, the only drawable in this tab named for this model.
        this._associationTable.put(
                R.id.prog_tab_toolbar_3_holder,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_GUIDE,
                                Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_Guide_UP),
                        Integer.valueOf(R.drawable.icon_guide_prog_bdpvr_action)));

        // Uses string_Smart_Hub, a different string id from the one used for this command in
        // fill_Full_D.
        this._associationTable.put(
                R.id.prog_tab_toolbar_4_holder,
                new ItemDescription(
                        new Command(
                                REMOCONCODE.REMOCON_BD_INTERNET_TV,
                                Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_Smart_Hub),
                        Integer.valueOf(R.drawable.icon_smart_hub_action)));

        // Sends the same code as spinner_up_btn in fill_Full_B, drawn with
        // dot_ch_vol_up_02_action.
        this._associationTable.put(
                R.id.prog_spinner_up_image,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_BD_CHUP,
                        Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.dot_ch_vol_up_02_action)));

        // Pairs with the up image and sends REMOCON_BD_CHDOWN, drawn with
        // dot_ch_vol_down_02_action.
        this._associationTable.put(
                R.id.prog_spinner_down_image,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_BD_CHDOWN,
                        Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.dot_ch_vol_down_02_action)));

        // bdpvr_prog_rec_btn is the only view id here whose name carries the bdpvr prefix. It
        // sends the same REMOCON_BD_REC code as button_2_3.
        this._associationTable.put(
                R.id.bdpvr_prog_rec_btn,
                new ItemDescription(
                        new Command(REMOCONCODE.REMOCON_BD_REC,
                                Integer.valueOf(0)),
                        Integer.valueOf(0),
                        Integer.valueOf(R.drawable.prog_record_action)));

    }
}
