/*
 * Loads a fixed set of spoken clips into an Android SoundPool and plays them, either one clip per
 * key press or as a spoken sequence for a calculation result. init checks the context and a stored
 * sound setting before building the pool and loading the clips. playKey and playSequence do
 * nothing once the pool is null, so release ends further playback. playResult strips '=', parses
 * the text as a double, converts it through ChineseNumberFormatter or Double's own text, and walks
 * the characters, sleeping 400 ms after each recognised one. The static playing flag is set by
 * playResult and checked before each character, so clearing it elsewhere stops a running sequence
 * between clips; the whole sequence blocks the calling thread.
 */
package app.helper;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.melvetro.scalculator.R;

import app.calc.keypad.ChineseNumberFormatter;
import app.config.AppConfig;
import app.util.MmkvUtil;

/**
 * 按键音播放
 */
public class SoundPlayer {

    /**
     * Chinese text produced by the most recent playResult call that went through the formatter;
     * kept as a field, so it survives between calls.
     */
    private String formattedNumber;
    /**
     * Fraction text with its leading '.', assigned only when playResult takes the fraction branch;
     * otherwise it keeps whatever the previous call stored.
     */
    private String decimalPart;

    public static final String VOICE_ACTION = "voice_action";
    /**
     * Static, so it is shared by every instance. This class only ever sets it to true; setting it
     * to false from outside halts playSequence before its next character.
     */
    public static boolean playing = false;

    /**
     * init and loadSounds take their own Context argument rather than reading this field.
     */
    private Context context;

    public SoundPlayer(Context context) {// 构造函数
        this.context = context;
    }

    /**
     * Null until init builds it and again after release; every play path checks it and stays
     * silent while it is null.
     */
    public SoundPool soundPool;

    /**
     * Each id is the value SoundPool.load returned for its clip and stays 0 until loading
     * succeeds. SoundPool.play returns 0 and plays nothing for an id it does not know.
     */
    public int zeroSoundId;
    public int oneSoundId;
    public int twoSoundId;
    public int threeSoundId;
    public int fourSoundId;
    public int fiveSoundId;
    public int sixSoundId;
    public int sevenSoundId;
    public int eightSoundId;
    public int nineSoundId;
    /**
     * The ten, hundred, thousand, ten-thousand and hundred-million ids are played only by
     * playSequence, for the matching Chinese characters in a formatted result.
     */
    public int tenSoundId;
    public int hundredSoundId;
    public int thousandSoundId;
    public int tenThousandSoundId;
    public int hundredMillionSoundId;
    /**
     * Shared by the '-' and '负' characters in playSequence.
     */
    public int negativeSoundId;
    public int pointSoundId;
    public int percentSoundId;
    public int leftBracketSoundId;// 左括号
    public int rightBracketSoundId;// 右括号
    public int plusSoundId;// +
    public int minusSoundId;// -
    public int multiplySoundId;// ×
    public int divideSoundId;// ÷
    public int equalSoundId;// =
    public int clearSoundId;// AC
    public int deleteSoundId;// DEL
    public int sinSoundId;// sin
    public int cosSoundId;// cos
    public int logSoundId;// log
    public int tanSoundId;// tan
    public int eConstantSoundId;// e 常数
    public int radicalSoundId;// 二次根号
    /**
     * Played for the 'E' that Double.toString writes in scientific notation, as in "5.0E-4".
     */
    public int scientificESoundId;// E
    public int lnSoundId; // 对数
    public int piSoundId;// Π
    public int powSoundId;// ^
    public int factorialSoundId;// !
    public int arcsinSoundId;// arcsin
    public int arccosSoundId;// arccos
    public int arctanSoundId;// arctan
    public int modSoundId;// mod
    public int square2SoundId;// ^2
    public int square3SoundId;// ^3
    public int sqrt3SoundId;// 3次根号
    public int oppositeSoundId;// 取反
    public int reciprocalSoundId;// 倒数
    public int sqrt2SoundId;// 2次根号

    public int reservedSoundId;
    public int lastSoundId = 0;

    /**
     * Loading is skipped when the context is null or the stored SOUND_ENABLED setting is false (it
     * defaults to true). The pool then stays null and every later play call does nothing. Any
     * exception is printed and swallowed.
     */
    public void init(Context context) {
        if (context!= null && MmkvUtil.getBoolean(AppConfig.ConfigKeys.SOUND_ENABLED,true) )
            // 初始化
            try {
                loadSounds(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void loadSounds(Context context) {
        // The pool is created only when none exists, so a second init call reuses it. It still
        // loads every clip again and overwrites the ids with the new ones.
        if (soundPool == null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
                attributesBuilder.setLegacyStreamType( AudioManager.STREAM_MUSIC);
                SoundPool.Builder poolBuilder = new SoundPool.Builder();
                poolBuilder.setMaxStreams(10);
                poolBuilder.setAudioAttributes(attributesBuilder.build());
                soundPool = poolBuilder.build();
            } else {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            }
        // SoundPool.load works asynchronously, so a play call made before a clip finishes loading
        // may stay silent. If one load throws, the clips after it keep id 0.
        try {
            zeroSoundId = soundPool.load(context, R.raw.zero, 1);// 加载一个声音文件，priority 目前没有意义
            oneSoundId = soundPool.load(context, R.raw.one, 1);
            twoSoundId = soundPool.load(context, R.raw.two, 1);
            threeSoundId = soundPool.load(context, R.raw.three, 1);
            fourSoundId = soundPool.load(context, R.raw.four, 1);
            fiveSoundId = soundPool.load(context, R.raw.five, 1);
            sixSoundId = soundPool.load(context, R.raw.six, 1);
            sevenSoundId = soundPool.load(context, R.raw.seven, 1);
            eightSoundId = soundPool.load(context, R.raw.eight, 1);
            nineSoundId = soundPool.load(context, R.raw.nine, 1);
            pointSoundId = soundPool.load(context, R.raw.point, 1);// 点
            percentSoundId = soundPool.load(context, R.raw.percent, 1);// %
            plusSoundId = soundPool.load(context, R.raw.plus, 1);// plus
            minusSoundId = soundPool.load(context, R.raw.minus, 1);// minus
            multiplySoundId = soundPool.load(context, R.raw.multiply, 1);// *
            divideSoundId = soundPool.load(context, R.raw.divide, 1);// ÷
            clearSoundId = soundPool.load(context, R.raw.ac, 1);// AC
            deleteSoundId = soundPool.load(context, R.raw.del, 1);// DEL
            equalSoundId = soundPool.load(context, R.raw.equal, 1);// =
            arcsinSoundId = soundPool.load(context, R.raw.arcsin, 1);// arcsin
            arccosSoundId = soundPool.load(context, R.raw.arccos, 1);// arccos
            arctanSoundId = soundPool.load(context, R.raw.arctan, 1);// arctan
            modSoundId = soundPool.load(context, R.raw.mod, 1);// mod
            square2SoundId = soundPool.load(context, R.raw.square2, 1);// ^2
            square3SoundId = soundPool.load(context, R.raw.square3, 1);// ^3
            sqrt2SoundId = soundPool.load(context, R.raw.sqrt2, 1);// 2次根号
            sqrt3SoundId = soundPool.load(context, R.raw.sqrt3, 1);// 3次根号
            oppositeSoundId = soundPool.load(context, R.raw.opposite, 1);// 取反
            reciprocalSoundId = soundPool.load(context, R.raw.reciprocal, 1);// 倒数
            tenSoundId = soundPool.load(context, R.raw.ten, 1);// 十
            hundredSoundId = soundPool.load(context, R.raw.hundred, 1);// 百
            thousandSoundId = soundPool.load(context, R.raw.thousand, 1);// 千
            tenThousandSoundId = soundPool.load(context, R.raw.tenthousand, 1);// 万
            hundredMillionSoundId = soundPool.load(context, R.raw.hundredmillion, 1);// 亿
            negativeSoundId = soundPool.load(context, R.raw.fuhao, 1);// 负号
            factorialSoundId = soundPool.load(context, R.raw.factorial, 1);// 阶乘
            leftBracketSoundId = soundPool.load(context, R.raw.leftbracket, 1);// 左括号
            rightBracketSoundId = soundPool.load(context, R.raw.rightbracket, 1);// 右括号
            sinSoundId = soundPool.load(context, R.raw.sin, 1);// sin
            cosSoundId = soundPool.load(context, R.raw.cos, 1);// cos
            logSoundId = soundPool.load(context, R.raw.log, 1);// log
            tanSoundId = soundPool.load(context, R.raw.tan, 1);// tan
            eConstantSoundId = soundPool.load(context, R.raw.e, 1);// e 常数
            radicalSoundId = soundPool.load(context, R.raw.radical, 1);// 二次根号
            scientificESoundId = soundPool.load(context, R.raw.ede, 1);// E
            lnSoundId = soundPool.load(context, R.raw.ln, 1);// 对数
            piSoundId = soundPool.load(context, R.raw.pi, 1);// Π
            powSoundId = soundPool.load(context, R.raw.pow, 1);// pow
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed 400 ms sleep on the calling thread, giving each clip time to be heard before the next
     * starts. An interrupt is printed and not restored, so the sequence carries on.
     */
    private void pauseBetweenTones() {
        try {
            Thread.sleep(400L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 释放资源
    public void release() {
        // Nulling the field after release makes later play calls return early. A later init can
        // build a fresh pool.
        if (soundPool!=null){
            soundPool.release();
            soundPool=null;
        }
    }

    // 播放资源
    public void playKey(String key) {
        // The key must match a case label exactly; any other string plays nothing. Each play uses
        // full left and right volume, priority 1, no loop and normal rate.
        if (soundPool== null)
            return;
        try {
            // A null key makes the String switch throw NullPointerException, which the catch below
            // prints and swallows.
            switch (key) {// 按键声音
                case "0":
                    soundPool.play(zeroSoundId, 1, 1, 1, 0, 1.0f);// 播放音频
                    break;
                case "1":
                    soundPool.play(oneSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "2":
                    soundPool.play(twoSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "3":
                    soundPool.play(threeSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "4":
                    soundPool.play(fourSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "5":
                    soundPool.play(fiveSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "6":
                    soundPool.play(sixSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "7":
                    soundPool.play(sevenSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "8":
                    soundPool.play(eightSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "9":
                    soundPool.play(nineSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case ".":
                    soundPool.play(pointSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "+":// 加
                    soundPool.play(plusSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "-":// 减
                    soundPool.play(minusSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "×":
                    soundPool.play(multiplySoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "÷":
                    soundPool.play(divideSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "=":
                    soundPool.play(equalSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                // The clear clip answers to "C", and the log clip further down answers to "lg".
                case "C":
                    soundPool.play(clearSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "DEL":
                    soundPool.play(deleteSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "n!":// 阶乘
                    soundPool.play(factorialSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "sin":// 正弦
                    soundPool.play(sinSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "cos":// 余弦
                    soundPool.play(cosSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "tan":// 正切
                    soundPool.play(tanSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "lg":
                    soundPool.play(logSoundId, 1, 1, 1, 0, 1.0f);// log
                    break;
                case "√":
                    soundPool.play(radicalSoundId, 1, 1, 1, 0, 1.0f);// 二次根号
                    break;
                case "(":// 左括号
                    soundPool.play(leftBracketSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case ")":// 右括号
                    soundPool.play(rightBracketSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "e":// e 常数
                    soundPool.play(eConstantSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "π":
                    soundPool.play(piSoundId, 1, 1, 1, 0, 1.0f);// pi
                    break;
                case "^":// 次方
                    soundPool.play(powSoundId, 1, 1, 1, 0, 1.0f);// pow
                    break;
                case "ln":
                    soundPool.play(lnSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "%":
                    soundPool.play(percentSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "^(2)":
                    soundPool.play(square2SoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "^(3)":
                    soundPool.play(square3SoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "asin":// 反正弦
                    soundPool.play(arcsinSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "acos":// 反余弦
                    soundPool.play(arccosSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "atan":// 反正切
                    soundPool.play(arctanSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "3√":
                    soundPool.play(sqrt3SoundId, 1, 1, 1, 0, 1.0f);// 三次根号
                    break;
                case "mod":
                    soundPool.play(modSoundId, 1, 1, 1, 0, 1.0f);// 求余
                    break;
                case "×(-1)":// 求 相反数
                    soundPool.play(oppositeSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "^(-1)":// 求 倒数
                    soundPool.play(reciprocalSoundId, 1, 1, 1, 0, 1.0f);
                    break;
                case "2√":// 二次根号
                    soundPool.play(sqrt2SoundId, 1, 1, 1, 0, 1.0f);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Speaks a result string such as "=1234.5". A null argument or text that Double.parseDouble
     * rejects throws to the caller, and by then playing has already been set to true.
     */
    public void playResult(String result) {
        playing = true;
        double value = 0.0d;
        // Every '=' is removed, so "=12" and "12=" both parse as 12.
        result = result.replace("=", "");
        value = Double.parseDouble(result);
        // A 400 ms gap comes before the first clip is played.
        pauseBetweenTones();
        // Values whose magnitude is above 0.001 are read through the Chinese formatter. Zero, and
        // anything up to 0.001 in size, is read from Double's own text.
        if (value > 0.001 || value < -0.001) {
            formattedNumber = ChineseNumberFormatter.toChineseNumber(value);
            // Fraction digits are taken from the raw text, not from the formatter. For example,
            // "3.25" gives ".25", which is appended and read digit by digit. Values of 10000000
            // or more in size drop the fraction.
            if (result.contains(".") && Math.abs(value) < 10000000) {
                // Takes everything from the first '.' to the end; for "12.50" this gives ".50",
                // which playSequence reads as point, five, zero.
                decimalPart = result.substring(result.indexOf("."), result.length());
                playSequence(formattedNumber + decimalPart);
            } else {
                playSequence(formattedNumber);
            }
        } else {
            // Double.toString writes magnitudes below 0.001 in scientific notation. For example,
            // 0.0005 becomes "5.0E-4" and is read as five, point, zero, E, minus, four, while
            // 0.001 becomes "0.001".
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            sb2.append(value);
            String str = sb2.toString();
            // A plain zero is read as a single "zero" rather than "0.0". Negative zero gives
            // "-0.0", which does not match and is read character by character.
            if (str.equals("0.0")) {
                str = "0";
            }
            playSequence(str);
        }
    }

    /**
     * Maps each character to one clip, with Arabic and Chinese digits sharing the same clips, and
     * pauses 400 ms after each one played. Any character without a case, such as a space, is
     * skipped with no pause.
     */
    private void playSequence(String vocabulary) {
        int times = vocabulary.length();
        // Both the playing flag and the pool are checked before every character, so clearing the
        // flag or releasing the pool from another thread ends the sequence at the next step.
        for (int i = 0; i < times && playing; i++) {
            if (soundPool == null)
                break;
            char singleChar = vocabulary.charAt(i);
            switch (singleChar) {
                // Negative results reach here as '-' from Double's text, or as '负' from the
                // formatter; both play the same clip.
                case '-':
                    soundPool.play(negativeSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '.':
                    soundPool.play(pointSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '0':
                    soundPool.play(zeroSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '1':
                    soundPool.play(oneSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '2':
                    soundPool.play(twoSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '3':
                    soundPool.play(threeSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '4':
                    soundPool.play(fourSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '5':
                    soundPool.play(fiveSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '6':
                    soundPool.play(sixSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '7':
                    soundPool.play(sevenSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '8':
                    soundPool.play(eightSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '9':
                    soundPool.play(nineSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                // Reached only through the near-zero branch of playResult, where Double.toString
                // produces scientific notation.
                case 'E':
                    soundPool.play(scientificESoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                // The Chinese unit characters are the only part of the formatter's output with
                // clips of their own; the digit characters reuse the key-press clips.
                case '亿':
                    soundPool.play(hundredMillionSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '零':
                    soundPool.play(zeroSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '一':
                    soundPool.play(oneSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '二':
                    soundPool.play(twoSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '三':
                    soundPool.play(threeSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '四':
                    soundPool.play(fourSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '五':
                    soundPool.play(fiveSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '六':
                    soundPool.play(sixSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '七':
                    soundPool.play(sevenSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '八':
                    soundPool.play(eightSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '九':
                    soundPool.play(nineSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '十':
                    soundPool.play(tenSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '百':
                    soundPool.play(hundredSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '千':
                    soundPool.play(thousandSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '负':
                    soundPool.play(negativeSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                // Shares the point clip with '.', so formatter text and raw fraction text sound
                // the same.
                case '点'://点
                    soundPool.play(pointSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                case '万'://万
                    soundPool.play(tenThousandSoundId, 1, 1, 1, 0, 1.0f);
                    pauseBetweenTones();
                    break;
                default:
                    break;
            }
        }
    }
}
