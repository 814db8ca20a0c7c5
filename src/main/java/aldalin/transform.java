package aldalin;

/**
 * Métodos de transformação de tipos
 */
public class transform {

    private double ref_sup = 1e7;
    private double ref_inf = 1e-2;
    /**
     * Scratch storage overwritten by every formatting call, so one instance should not format from
     * several threads at once.
     */
    private double value;

    public double to_double(Object text) {
        // The argument must be a String. Anything else throws ClassCastException, and unparsable
        // text throws NumberFormatException.
        return Double.parseDouble((String) text);
    }

    public int to_int(Object text) {
        return Integer.parseInt((String) text);
    }

    //Valores muito grandes ou muito pequenos usam representação com expoente e mantissa
    public String object_to_string(Object object) {
        this.value = Math.abs(to_double(object));
        // Magnitudes above ref_sup or below ref_inf use power notation. For example, 0.005 and 2e8
        // use power notation while 12.5 does not. Zero is excluded so it prints in the plain
        // format.
        if (((this.value > ref_sup) || (this.value < ref_inf)) && (this.value != 0)) {
            return new decimal_format().format_pow(to_double(object));
        } else {
            return new decimal_format().format(to_double(object));
        }
    }

    public String object_to_string(Object object, String decimal_format) {
        this.value = Math.abs(to_double(object));
        // The caller's pattern only applies to the plain branch, and power notation ignores it.
        if (((this.value > ref_sup) || (this.value < ref_inf)) && (this.value != 0)) {
            return new decimal_format().format_pow(to_double(object));
        } else {
            return new decimal_format().format(to_double(object), decimal_format);
        }
    }

    public String double_to_string(double number) {
        //Inclui representação com potências
        this.value = Math.abs(number);
        if (((this.value > ref_sup) || (this.value < ref_inf)) && (this.value != 0)) {
            return new decimal_format().format_pow(number);
        } else {
            return new decimal_format().format(number);
        }
    }

    public String double_to_string(double number, String decimal_format) {
        //Inclui representação com potências
        this.value = Math.abs(number);
        if (((this.value > ref_sup) || (this.value < ref_inf)) && (this.value != 0)) {
            return new decimal_format().format_pow(number);
        } else {
            return new decimal_format().format(number, decimal_format);
        }
    }

    //Pode não exibir todas as casas dependendo do formato escolhido
    public String to_string_formated(double number) {
        return new decimal_format().format(number);
    }

    //Exibe todas as casas do double
    public String to_string(double number) {
        return String.valueOf(number);
    }

    public double[] string_from_matlab_to_double_java(String text) {
        //Não implementado
        return new double[4];
    }

    /**
     * @return the ref_sup
     */
    public double getRef_sup() {
        return ref_sup;
    }

    /**
     * @param ref_sup the ref_sup to set
     */
    public void setRef_sup(double ref_sup) {
        // The new limit affects every later conversion on this instance until resetRef_sup
        // restores 1e7.
        this.ref_sup = ref_sup;
    }

    /**
     * @return the ref_inf
     */
    public double getRef_inf() {
        return ref_inf;
    }

    /**
     * @param ref_inf the ref_inf to set
     */
    public void setRef_inf(double ref_inf) {
        // The new limit stays in effect until resetRef_inf restores 1e-2.
        this.ref_inf = ref_inf;
    }

    public void resetRef_inf() {
        this.ref_inf = 1e-2;
    }

    public void resetRef_sup() {
        this.ref_sup = 1e7;
    }
}
