package ui.pinyin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.sourceforge.pinyin4j.PinyinHelper;

final class PinyinInputListener implements ActionListener {
    private final PinyinFrame frame;

    PinyinInputListener(PinyinFrame frame) {
        this.frame = frame;
    }

    /**
     * Puts each reading on its own line. Two readings r1 and r2 give r1 + sep + r2 + sep, so
     * non-empty output always ends with a separator. A null or empty array gives "".
     */
    private String pinyinArray2String(String[] arr) {
        StringBuffer sb = new StringBuffer();
        if (arr != null && arr.length > 0) {
            for (int i = 0; i < arr.length; i++) {
                sb.append(arr[i]).append(System.getProperty("line.separator"));
            }
        }
        return sb.toString();
    }

    /**
     * Options are compared with ==, so they must be the same String objects as in the frame's
     * option arrays. An unmatched option leaves that setting as constructed.
     */
    private void customInputFormatProc(char chinese, String toneOption, String vCharOption, String caseOption) {
        // 输出格式
        net.sourceforge.pinyin4j.a.b format = new net.sourceforge.pinyin4j.a.b();
        if (frame.toneTypeOptions[0] == toneOption) {
            format.f(net.sourceforge.pinyin4j.a.c.b);
        } else if (frame.toneTypeOptions[1] == toneOption) {
            format.f(net.sourceforge.pinyin4j.a.c.c);
        } else if (frame.toneTypeOptions[2] == toneOption) {
            format.f(net.sourceforge.pinyin4j.a.c.d);
        }
        if (frame.vCharTypeOptions[0] == vCharOption) {
            format.g(net.sourceforge.pinyin4j.a.d_2.b);
        } else if (frame.vCharTypeOptions[1] == vCharOption) {
            format.g(net.sourceforge.pinyin4j.a.d_2.c);
        } else if (frame.vCharTypeOptions[2] == vCharOption) {
            format.g(net.sourceforge.pinyin4j.a.d_2.d);
        }
        if (frame.caseTypeOptions[0] == caseOption) {
            format.e(net.sourceforge.pinyin4j.a.a.c);
        } else if (frame.caseTypeOptions[1] == caseOption) {
            format.e(net.sourceforge.pinyin4j.a.a.b);
        }
        String[] pys = null;
        // If conversion throws, pys stays null and the text field is set to "".
        try {
            pys = PinyinHelper.toHanyuPinyinStringArray(chinese, format);
        } catch (net.sourceforge.pinyin4j.a.e.a ex) {
            ex.printStackTrace();
        }
        String pinyinStringArray = this.pinyinArray2String(pys);
        frame.formattedPinyinText.setText(pinyinStringArray);
    }

    /**
     * Fills all six romanization fields from the library's default outputs, independent of the
     * chosen options.
     */
    private void allFormatProc(char chinese) {
        String[] pys = PinyinHelper.toHanyuPinyinStringArray(chinese);
        String pystr = this.pinyinArray2String(pys);
        frame.hanyuPinyinText.setText(pystr);
        pys = PinyinHelper.toTongyongPinyinStringArray(chinese);
        pystr = this.pinyinArray2String(pys);
        frame.tongyongPinyinText.setText(pystr);
        pys = PinyinHelper.toWadeGilesPinyinStringArray(chinese);
        pystr = this.pinyinArray2String(pys);
        frame.wadeGilesPinyinText.setText(pystr);
        pys = PinyinHelper.toMPS2PinyinStringArray(chinese);
        pystr = this.pinyinArray2String(pys);
        frame.mps2PinyinText.setText(pystr);
        pys = PinyinHelper.toYalePinyinStringArray(chinese);
        pystr = this.pinyinArray2String(pys);
        frame.yalePinyinText.setText(pystr);
        pys = PinyinHelper.toGwoyeuRomatzyhStringArray(chinese);
        pystr = this.pinyinArray2String(pys);
        frame.gwoyeuRomatzyhText.setText(pystr);
    }

    /**
     * Only the first char of the input is converted. Empty input makes charAt(0) throw
     * StringIndexOutOfBoundsException.
     */
    public void actionPerformed(ActionEvent event) {
        String string = frame.getInputText();
        char chinese = string.charAt(0);
        this.allFormatProc(chinese);
        String toneOption = (String) frame.toneTypeBox.getSelectedItem();
        String vCharOption = (String) frame.vCharTypeBox.getSelectedItem();
        String caseOption = (String) frame.caseTypeBox.getSelectedItem();
        this.customInputFormatProc(chinese, toneOption, vCharOption, caseOption);
    }
}
