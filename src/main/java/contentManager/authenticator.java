/*
 * Decides at startup whether the program may run, using a run counter stored in a license file and
 * an activation code prompt as fallback.
 */
package contentManager;

import aldalin.disp;

import java.io.File;

import javax.swing.JOptionPane;

public class authenticator {
    /**
     * A readable license with a positive count shows disp, saves the count minus one, and allows
     * the run. A missing, unreadable or spent license falls back to the activation prompt.
     */
    public boolean isComputerAllowed(){
        String path = new DataManager().getPATH_TO_LICENSE();
        File licenseFile = new File(path);
        if(licenseFile.exists() && ! licenseFile.isDirectory()){
            String[][] licenseData;
            try {
                licenseData = new DataObject(path).getSimpleString();
            } catch (Exception e) {

                return authenticate();
            }
            int numberOfRunRemaing = Integer.parseInt(licenseData[0][1]);
            if(numberOfRunRemaing > 0){
                new disp(numberOfRunRemaing);
                licenseData[0][1] = String.valueOf(numberOfRunRemaing-1);
                new DataObject(path).saveSimpleString(licenseData);
                return true;
            }else{
                return authenticate();

            }
        }else{
            return authenticate();
        }
    }

    /**
     * Cancelling the dialog gives null, which verifyAtivacao rejects.
     */
    public boolean authenticate() {
        java.lang.String code = JOptionPane.showInputDialog("Insira o código de ativação:");
        return verifyAtivacao(code);

    }

    public boolean verifyAtivacao(String code){
        if (code == null) {
            return false;
        }
        String currentDay = new DataManager().getTodayDateTime();
        // The substring positions depend on the text format returned by getTodayDateTime.
        String day = currentDay.substring(6,8);
        String month = currentDay.substring(9,11);
        // Sum of the squared day and month, for example day 05 and month 03 give 25 + 9 = 34.
        int pw = (int) Math.pow(Double.parseDouble(day),2) + (int) Math.pow(Double.parseDouble(month),2);
        String pwString = String.valueOf(pw);
        int numberDigits = pwString.length();
        // The start index is always 0, so the whole typed code is compared.
        String inputPw = code.substring(pwString.length()-numberDigits);

        if(pwString.equals(inputPw)){
            String path = new DataManager().getPATH_TO_LICENSE();
            String[][] licenseData = new String[1][2];
            licenseData[0][0] = "Rodadas restantes";
            // A successful activation writes a fresh license granting 300 runs.
            licenseData[0][1] = "300";
            new DataObject(path).saveSimpleString(licenseData);
            return true;
        }else{
            return false;
        }
    }

}
