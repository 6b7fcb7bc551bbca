/*
 * Shared constants: single characters from the Latin-1 range, each with its code point noted
 * beside it, and two string keys. As interface fields they are implicitly public static final, so
 * implementing classes can use them unqualified.
 */
package builder;

public interface Symbols {

    char DIGIT_ONE = '1'; // 49
    char E_ACUTE = 'é'; // 233
    char E_CIRCUMFLEX = 'ê'; // 234
    char E_DIAERESIS = 'ë'; // 235
    char I_GRAVE = 'ì'; // 236
    char I_ACUTE = 'í'; // 237
    char I_CIRCUMFLEX = 'î'; // 238
    char I_DIAERESIS = 'ï'; // 239
    char ETH = 'ð'; // 240
    char O_GRAVE = 'ò'; // 242
    char O_ACUTE = 'ó'; // 243
    char O_CIRCUMFLEX = 'ô'; // 244
    char O_TILDE = 'õ'; // 245
    char O_DIAERESIS = 'ö'; // 246
    char DIVISION_SIGN = '÷'; // 247
    char O_STROKE = 'ø'; // 248
    char U_GRAVE = 'ù'; // 249
    char U_ACUTE = 'ú'; // 250
    char U_CIRCUMFLEX = 'û'; // 251
    char U_DIAERESIS = 'ü'; // 252
    char Y_ACUTE = 'ý'; // 253
    char THORN = 'þ'; // 254
    char Y_DIAERESIS = 'ÿ'; // 255

    String SCHEMATIC_KEY = "SchExp";
    String S1_KEY = "s1";
}
