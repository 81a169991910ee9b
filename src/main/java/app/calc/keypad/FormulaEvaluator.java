/*
 * Evaluates calculator formulas to a double along two separate static paths that share no state.
 * evaluate handles plain arithmetic: normalizeExpression maps ×, ÷ and full-width signs to ASCII,
 * rejects adjacent operators and inserts implicit '*'. toPostfix then turns the characters into a
 * postfix list by the shunting-yard method, and evaluatePostfix rebuilds numbers with readNumber
 * and folds them with applyOperator. evaluateWithAngleMode handles functions, constants, roots,
 * powers, percent and factorial: it checks where symbols are placed, rewrites the text into
 * single-letter operator codes with explicit ×, and evaluates it in one left-to-right scan over
 * fixed-size value and operator arrays, with trigonometry in degrees when asked. Both paths hand
 * the four basic operations to Arithmetic.
 */
package app.calc.keypad;

import java.util.LinkedList;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormulaEvaluator {
    /**
     * Multiplies 1, 2, 3 and so on while the counter does not exceed t. So 5 gives 120, a
     * fractional 3.5 gives 6 just as 3 does, and any t below 1 gives 1.
     */
    public static double factorial(double t) {
        double v = 1;
        for (int i = 1; i <= t; i++) v *= i;
        return v;
    }

    /**
     * The three steps must run in this order. toPostfix knows only the ASCII operators that
     * normalization produces, and evaluatePostfix expects the '<' and space markers that toPostfix
     * writes.
     */
    public static double evaluate(String expression) throws Exception {
        char[] tokens = normalizeExpression(expression).toCharArray();
        LinkedList<Character> list = toPostfix(tokens);
        return evaluatePostfix(list);
    }

    /**
     * 计算含函数的表达式，is_degree为true时三角函数按角度计算
     */
    public static double evaluateWithAngleMode(String str, boolean is_degree)
            throws Exception {
        // "%"前面只能是数字、e、π、.、)
        Pattern pattern = Pattern.compile("%");
        // The three checks below look at the raw input before any rewriting, so function names are
        // still spelled out. Their exceptions are thrown before the try block and so reach the
        // caller with their own message.
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            int position = matcher.start();
            if (position != -1) {
                if (position == 0)
                    throw new Exception("函数格式错误");
                char c = str.charAt(position - 1);
                // For "50%" the preceding '0' passes. For "(%" or "+%" the preceding character is
                // not in this set, so the input is rejected.
                String allowed = "0123456789eπ.)";
                if (!allowed.contains(String.valueOf(c)))
                    throw new Exception("函数格式错误");
            }
        }
        // "!"前面只能是数字、e、π、.、)
        pattern = Pattern.compile("!");
        matcher = pattern.matcher(str);
        while (matcher.find())
        {

            // Same rule as for '%': factorial needs a digit, constant, decimal point or closing
            // parenthesis directly before it, as in "5!" or "(3)!".
            int position = matcher.start();
            if (position != -1) {
                if (position == 0) {
                    throw new Exception("函数格式错误");
                }
                char c = str.charAt(position - 1);
                String allowed = "0123456789eπ.)";
                if (!allowed.contains(String.valueOf(c))) {
                    throw new Exception("函数格式错误");
                }
            }
        }
        // "^"前面不能是"("、函数字母或运算符
        pattern = Pattern.compile("\\^");
        matcher = pattern.matcher(str);
        while (matcher.find()) {
            int position = matcher.start();
            if (position != -1) {
                if (position == 0) {
                    throw new Exception("函数格式错误");
                }
                char c = str.charAt(position - 1);
                // The forbidden set holds the opening parenthesis, the operators, the root sign
                // and the letters used in function names. So "2^3" and ")^2" pass, while "(^2",
                // "+^2" or "sin^2" fail.
                String forbidden = "(asincotlgmd+-×÷√";
                if (forbidden.contains(String.valueOf(c))) {
                    throw new Exception("函数格式错误");
                }
            }
        }

        // Longer names are replaced first: if "sin" were rewritten before "asin", the "sin" inside
        // "asin" would be consumed and leave a stray "a". Afterwards x, y, z, s, c, t, g, l and m
        // stand for asin, acos, atan, sin, cos, tan, lg, ln and mod, and they select the cases of
        // the evaluation switches below.
        str = str.replaceAll("asin", "x").replaceAll("acos", "y").replaceAll("atan", "z").replaceAll("sin", "s").replaceAll("cos", "c").replaceAll("tan", "t").replaceAll("lg", "g").replaceAll("ln", "l").replaceAll("mod", "m");
        // 数字与π相邻时补×
        str = str.replaceAll("(([0-9])+)(π)", "$1×$3").replaceAll("(π)(([0-9]))", "$1×$3");

        // 数字与e相邻时补×
        str = str.replaceAll("(([0-9])+)(e)", "$1×$3").replaceAll("(e)(([0-9]))", "$1×$3");
        // The × between '%' or '!' and a following constant is added while e and π are still
        // recognisable. Only then are both constants written out as decimal literals, so "2π" ends
        // as "2×3.141592653589".
        str = str.replaceAll("(%|!)(e|π)", "$1×$2").replaceAll("π", "3.141592653589").replaceAll("e", "2.718281828459");
        // Each "×-" or "÷-" becomes "×(-1)×" or "÷(-1)÷", so "2÷-4" is (2÷(-1))÷4. The blanket '-'
        // replacement below then turns that into "×(-1×1)×", and the tail check further down
        // relies on that shape.
        str = str.replaceAll("\\.\\.", ".").replaceAll("×-", "×(-1)×").replaceAll("÷-", "÷(-1)÷");
        // A number directly before √ becomes the root index: "3√8" turns into "3✔8", which the '✔'
        // cases evaluate as Math.pow(8, 1/3) = 2. This must run before the next replacement, which
        // would otherwise put × between the 3 and the √.
        str = str.replaceAll("(([0-9])+)(√)", "$1✔");
        // Makes a number followed by a function code a product, so "2s30" becomes "2×s30". The
        // replacements that follow add the same × for "2(", ")(" and ")2", and after '%' or '!'
        // when a parenthesis, function or number comes next.
        str = str.replaceAll("(([0-9])+)(x|y|z|s|c|t|l|g|√)", "$1×$3");
        // 数字或)后接(时补×
        str = str.replaceAll("(([0-9])+)(\\()", "$1×$3").replaceAll("\\)\\(", ")×(");
        // %、!后接括号、函数或数字时补×
        str = str.replaceAll("%(\\(|x|y|z|s|c|t|l|g)", "%×$1").replaceAll("!([(xyzsctlg])", "!×$1").replaceAll("(([0-9])+)%(([0-9])+)", "$1%×$3").replaceAll("(([0-9])+)!(([0-9])+)", "$1!×$3").replaceAll("\\)([0-9]+)", ")×$1");

        // 去掉开头的+、×、÷
        char symbol;
        // An empty string fails here with an index exception, before the try block. Only one
        // leading +, × or ÷ is dropped, so "+5" becomes "5" while "++5" keeps a '+'.
        symbol = str.charAt(0);
        if (symbol == '+' || symbol == '×' || symbol == '÷') {
            str = str.substring(1, str.length());
        }
        // 去掉末尾的-
        if (str.length() > 1) {
            // A dangling minus has no operand, so "5-" is cut to "5". A lone "-" is kept here and
            // becomes "0" just below.
            if (str.substring(str.length() - 1, str.length()).equals("-")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        // 单独的-视为0，其余的-换成-1×
        if (str.length() == 1) {
            if (str.equals("-")) {
                str = str.replace("-", "0");
            }
        } else {
            // Every remaining minus gets a literal 1 multiplied into its operand: "5-3" becomes
            // "5-1×3" and "-3" becomes "-1×3". A unary sign then lands on that 1. Because ×
            // outranks -, the product 1×3 is formed before the subtraction. The "(-1)" from the
            // "×-" rewrite becomes "(-1×1)".
            str = str.replaceAll("-", "-1×");
        }
        // 末尾的×(-1×1)×或÷(-1×1)÷换成×1
        if (str.length() > 8) {
            // An input that ended in "×-" or "÷-" now ends in one of these eight-character tails:
            // "5×-" went to "5×(-1)×" and then "5×(-1×1)×". The tail is replaced by "×1", giving
            // "5×1". A string of exactly eight characters is not checked, and a non-matching tail
            // is put back unchanged.
            String tail = str.substring(str.length() - 8, str.length());
            if (tail.equals("×(-1×1)×") || tail.equals("÷(-1×1)÷")) {
                tail = "×1";
            }
            str = str.substring(0, str.length() - 8);
            str = str + tail;
        }


        // RR存数字，operators存运算符，levels存运算符级别；v和c为对应的栈指针
        double[] RR = new double[500];
        // sign is applied to the next number read: -1 right after a leading minus, 1
        // otherwise. nextSign carries that value into the next pass.
        int nextSign = 1;
        int c = 0, i = 0;
        int v = 0;

        int sign = 1;
        // Each '(' adds 4 and each ')' subtracts 4. Since base levels run from 1 to 4, any
        // operator inside one more pair of parentheses outranks every operator outside. In
        // "2×(3+4)" the × has level 2 and the + level 5, so 3+4 is reduced first.
        int depth = 0;//括号级数

        // Every exception raised inside this block replaces its message with one generic message.
        // That covers the specific messages thrown below and index errors from malformed text, so
        // callers see a single message for all evaluation failures.
        try {
            int tokenEnd;
            // A root sign at the very end has no radicand.
            if(str.endsWith("✔")||str.endsWith("√")){
                throw new Exception("表达式异常");
            }
            int[] levels = new int[500];
            char[] operators = new char[500];
            StringTokenizer st;
            // All operator, parenthesis and function characters are delimiters and are not
            // returned, so each nextToken call yields the next run of digits, '.' and 'E'. The
            // scan calls nextToken when it reaches such a character and then moves i past the
            // token's length, which keeps the tokenizer and i in step.
            st = new StringTokenizer(str, "+-×÷()sctgl!√^xyzm✔%");
            // i为整个字串的下标
            while (i < str.length()) {
                symbol = str.charAt(i);
                // 针对开头或"("后的减号：它是下一个数的符号
                if (symbol == '-' && (i == 0 || str.charAt(i - 1) == '(')) {
                    sign = -1;
                    i++;
                    continue;
                }
                        // Anything not part of a number is an operator, a parenthesis or an
                        // unknown character. Unknown characters fail the next test and are only
                        // stepped over.
                        if ((symbol > '9' || symbol < '0') && (symbol != '.' && symbol != 'E')) {
                            if (symbol == '(') depth = depth + 4;
                            if (symbol == ')') depth = depth - 4;
                            // A '-' counts as subtraction only while sign is 1, meaning no unary
                            // sign is pending.
                            if ((symbol == '-' && sign == 1) || (symbol == '+' || symbol == '×' || symbol == '÷' || symbol == 's' || symbol == 'c' || symbol == 't' || symbol == 'g' || symbol == 'l' || symbol == '!' || symbol == '√' || symbol == '^' || symbol == 'x' || symbol == 'y' || symbol == 'z' || symbol == 'm' || symbol == '✔' || symbol == '%')) {
                                int level = 0;
                                // Base levels: 1 for + and -, 2 for ×, ÷ and mod, 3 for '!' and
                                // the one-argument functions, 4 for %, ^ and both root signs. The
                                // current depth is added to each.
                                switch (symbol) {
                                    case '!':
                                        level = depth + 3;
                                        break;
                                    case '+':
                                    case '-':
                                        level = depth + 1;
                                        break;
                                    case '×':
                                    case '÷':
                                        level = depth + 2;
                                        break;
                                    case 's':
                                    case 't':
                                    case 'x':
                                    case 'y':
                                    case 'z':
                                    case 'l':
                                        level = depth + 3;
                                        break;
                                    case 'c':
                                    case 'g':
                                        level = depth + 3;
                                        break;
                                    case 'm':
                                        level = depth + 2;
                                        break;
                                    case '%':
                                    case '^':
                                    case '✔':
                                    case '√':
                                    default:
                                        level = depth + 4;
                                        break;
                                }
                                // Before the new operator is pushed, every stacked operator whose
                                // level is at least as high is applied, top first. Reducing equal
                                // levels makes chains left-associative: in "8÷2÷2" the first ÷
                                // gives 4 when the second arrives, and "2^3^2" yields (2^3)^2 =
                                // 64.
                                if (c != 0 && levels[c - 1] >= level) {
                                    while (c > 0) {
                                        if (levels[c - 1] >= level) {
                                            switch (operators[c - 1]) {
                                                // One-argument operators rewrite the top value in
                                                // place and increment v, which cancels the shared
                                                // v-- after the switch, so the value count is
                                                // unchanged. Two-argument ones store into RR[v-2]
                                                // and let that v-- drop the right operand.
                                                case '√':
                                                    RR[v - 1] = Math.sqrt(RR[v - 1]);
                                                    v++;
                                                    break;
                                                case '✔':
                                                    // RR[v-2] holds the index written before the root
                                                    // sign and RR[v-1] the radicand, so "3✔8" gives
                                                    // 8^(1/3) = 2.
                                                    RR[v - 2] = Math.pow(RR[v - 1], 1 / RR[v - 2]);
                                                    break;
                                                case '!':
                                                    // 170! is about 7.26e306, while 171! exceeds the
                                                    // largest double, so larger arguments are rejected
                                                    // instead of producing infinity. factorial truncates
                                                    // fractional arguments.
                                                    if (RR[v - 1] > 170) {
                                                        throw new Exception("值太大了，超出范围");
                                                    } else {
                                                        if (RR[v - 1] >= NumberConstants.minValue) {
                                                            RR[v - 1] = factorial(RR[v - 1]);
                                                            v++;
                                                        } else {
                                                            throw new Exception("函数格式错误");
                                                        }
                                                    }
                                                    break;
                                                case 'x':
                                                    if (is_degree == true) {
                                                        // The inverse functions return radians, and in
                                                        // degree mode they are scaled by 180/π, so asin of
                                                        // 0.5 gives about 30.
                                                        RR[v - 1] = Math.asin(RR[v - 1]) * 180 / Math.PI;
                                                        v++;
                                                    } else {
                                                        RR[v - 1] = Math.asin(RR[v - 1]);
                                                        v++;
                                                    }
                                                    break;
                                                case 'y':
                                                    if (is_degree == true) {
                                                        RR[v - 1] = Math.acos(RR[v - 1]) * 180 / Math.PI;
                                                        v++;
                                                    } else {
                                                        RR[v - 1] = Math.acos(RR[v - 1]);
                                                        v++;
                                                    }
                                                    break;
                                                case 'z':
                                                    if (is_degree == true) {
                                                        RR[v - 1] = Math.atan(RR[v - 1]) * 180 / Math.PI;
                                                        v++;
                                                    } else {
                                                        if (Math.abs(RR[v - 1]) / (Math.PI / 2) % 2 == 1) {
                                                            throw new Exception("函数格式错误");
                                                        }
                                                        RR[v - 1] = Math.atan(RR[v - 1]);
                                                        v++;
                                                    }
                                                    break;
                                                case 's':
                                                    if (is_degree == true) {
                                                        // In degree mode the argument is converted to
                                                        // radians first, so s30 computes Math.sin(π/6),
                                                        // about 0.5.
                                                        RR[v - 1] = Math.sin(RR[v - 1] / 180 * Math.PI);
                                                        v++;
                                                    } else {
                                                        RR[v - 1] = Math.sin(RR[v - 1]);
                                                        v++;
                                                    }
                                                    break;
                                                case 'c':
                                                    if (is_degree == true) {
                                                        RR[v - 1] = Math.cos(RR[v - 1] / 180 * Math.PI);
                                                        v++;
                                                    } else {
                                                        RR[v - 1] = Math.cos(RR[v - 1]);
                                                        v++;
                                                    }
                                                    break;
                                                case 't':
                                                    if (is_degree == true) {
                                                        // Odd multiples of 90 have no tangent: 90/90 % 2 and
                                                        // 270/90 % 2 are both 1 and throw, while 180/90 % 2
                                                        // is 0 and passes.
                                                        if (Math.abs(RR[v - 1]) / 90 % 2 == 1) {
                                                            throw new Exception("函数格式错误");
                                                        }
                                                        RR[v - 1] = Math.tan(RR[v - 1] / 180 * Math.PI);
                                                        v++;
                                                    } else {
                                                        if (Math.abs(RR[v - 1]) / (Math.PI / 2) % 2 == 1) {
                                                            throw new Exception("函数格式错误");
                                                        }
                                                        RR[v - 1] = Math.tan(RR[v - 1]);
                                                        v++;
                                                    }
                                                    break;
                                                case 'g':
                                                    // lg and ln accept only arguments above
                                                    // NumberConstants.minValue, and ln works the same
                                                    // way.
                                                    if (RR[v - 1] > NumberConstants.minValue)
                                                        RR[v - 1] = Math.log10(RR[v - 1]);
                                                    else
                                                        throw new Exception("函数格式错误");
                                                    v++;
                                                    break;
                                                case 'l':
                                                    if (RR[v - 1] > NumberConstants.minValue) RR[v - 1] = Math.log(RR[v - 1]);
                                                    else throw new Exception("函数格式错误");
                                                    v++;
                                                    break;
                                                case '+':
                                                    // With fewer than two values the addition is
                                                    // skipped, but the shared decrements after the
                                                    // switch still run.
                                                    if (v - 2 >= 0) {
                                                        RR[v - 2] = Arithmetic.add(RR[v - 2], RR[v - 1]);
                                                    } else {
                                                        break;
                                                    }
                                                    break;
                                                case '-':
                                                    if (v - 2 >= 0) {
                                                        RR[v - 2] = Arithmetic.subtract(RR[v - 2], RR[v - 1]);
                                                    } else {
                                                        break;
                                                    }
                                                    break;
                                                case '×':
                                                    RR[v - 2] = Arithmetic.multiply(RR[v - 2], RR[v - 1]);
                                                    break;
                                                case '÷':
                                                    // A divisor equal to NumberConstants.minValue raises
                                                    // the division exception. Otherwise
                                                    // Arithmetic.divide gets the left operand, then the
                                                    // right.
                                                    if (RR[v - 1] != NumberConstants.minValue) {
                                                        if (v - 2 >= 0) {
                                                            RR[v - 2] = Arithmetic.divide(RR[v - 2], RR[v - 1]);
                                                        } else {
                                                            break;
                                                        }
                                                    } else throw new Exception("零不能作除数");
                                                    break;
                                                case 'm':
                                                    if (RR[v - 1] != NumberConstants.minValue) {
                                                        if (v - 2 >= 0) {
                                                            // Java's % on doubles keeps the sign of the
                                                            // dividend, so 7 mod 3 is 1 and -7 mod 3 is -1.
                                                            RR[v - 2] = RR[v - 2] % RR[v - 1];
                                                        } else {
                                                            break;
                                                        }
                                                    } else throw new Exception("零不能作除数");
                                                    break;
                                                case '^':
                                                    // The earlier value is the base, so "2^3" leaves 8.
                                                    RR[v - 2] = Math.pow(RR[v - 2], RR[v - 1]);
                                                    break;
                                                case '%':
                                                    // Percent divides the top value by 100. In "2×50%"
                                                    // the % (level 4) stacks above the × (level 2), so
                                                    // 50 becomes 0.5 first and the product is 1.
                                                    if (RR[v - 1] >= NumberConstants.minValue)
                                                        RR[v - 1] = RR[v - 1] / 100;
                                                    else
                                                        throw new Exception("函数格式错误");
                                                    v++;
                                                    break;
                                            }
                                            // Shared pop for both stacks: one operator is consumed
                                            // every time, and v drops by one net only for
                                            // two-argument operators.
                                            v--;
                                            c--;
                                        } else {
                                            break;
                                        }
                                    }
                                    // After reducing, the new operator takes the freed top slot.
                                    // The else branch stores it without reducing, and c++ counts
                                    // it in both cases.
                                    levels[c] = level;
                                    operators[c] = symbol;
                                }
                                else
                                {
                                    operators[c] = symbol;// 运算符
                                    levels[c] = level;//运算等级
                                }
                                c++;
                            }
                            i++;
                            sign = -1;
                        } else {
                        String number;
                        number = st.nextToken();            // number 由数字连接组成

                        // The token starts at i, so its last character is at i + length - 1, and
                        // the scan resumes just after it.
                        tokenEnd = i + number.length() - 1;
                        if (number.compareTo(".") == 0) {
                            // A token made only of "." counts as 0 and passes the pending sign on
                            // to the next number instead of using it up.
                            RR[v] = 0;
                            v++;
                            nextSign = sign;
                        } else {
                            // The pending sign is applied here: after "-1×3" the leading minus
                            // turns this 1 into -1, and the product gives -3. nextSign goes back
                            // to 1, so the sign affects only this number.
                            RR[v] = Double.parseDouble(number) * sign;
                            v++;
                            nextSign = 1;
                        }

                        i = tokenEnd + 1;
                        }
                sign = nextSign;
            }
            // 扫描结束后依次计算栈中剩余的运算符
            while (c > 0) {
                // Applies the remaining operators from the top of the stack down, so the most
                // recent and highest-level operator goes first. Some trigonometric cases add
                // exact-value shortcuts that the in-scan switch lacks.
                switch (operators[c - 1]) {
                    case '√':
                        RR[v - 1] = Math.sqrt(RR[v - 1]);
                        v++;
                        break;
                    case '✔':
                        RR[v - 2] = Math.pow(RR[v - 1], 1 / RR[v - 2]);
                        break;
                    case '!':
                        if (RR[v - 1] > 170) {
                            throw new Exception("值太大了，超出范围");
                        } else {
                            if (RR[v - 1] >= NumberConstants.minValue) {
                                RR[v - 1] = factorial(RR[v - 1]);
                                v++;
                            } else {
                                throw new Exception("函数格式错误");
                            }
                        }
                        break;
                    case 'x':
                        if (is_degree == true) {
                            if ((RR[v - 1] % 180 == NumberConstants.minValue)) {
                                RR[v - 1] = Math.asin(NumberConstants.minValue);
                                v++;
                            } else {
                                RR[v - 1] = Math.asin(RR[v - 1]) * 180 / Math.PI;
                                v++;
                            }
                        } else {
                            if (RR[v - 1] == NumberConstants.minValue) {
                                RR[v - 1] = Math.asin(NumberConstants.minValue);
                                v++;
                            } else {
                                RR[v - 1] = Math.asin(RR[v - 1]);
                                v++;
                            }
                        }
                        break;
                    case 'y':
                        if (is_degree == true) {
                            // 90°的奇数倍时直接取0
                            if (RR[v - 1] / 90 % 2 == 1) {
                                RR[v - 1] = 0;
                                v++;
                            } else {
                                RR[v - 1] = Math.acos(RR[v - 1]) * 180 / Math.PI;
                                v++;
                            }
                        } else {
                            RR[v - 1] = Math.acos(RR[v - 1]);
                            v++;
                        }
                        break;
                    case 'z':
                        if (is_degree == true) {
                            if (RR[v - 1] == NumberConstants.minValue) {
                                RR[v - 1] = Math.asin(NumberConstants.minValue);
                                v++;
                            } else {
                                RR[v - 1] = Math.atan(RR[v - 1]) * 180 / Math.PI;
                                v++;
                            }
                        } else {
                            if (RR[v - 1] == NumberConstants.minValue) {
                                RR[v - 1] = Math.atan(NumberConstants.minValue);
                            } else {
                                if (Math.abs(RR[v - 1]) / (Math.PI / 2) % 2 == 1) {
                                    throw new Exception("函数格式错误");
                                }
                            }
                            RR[v - 1] = Math.atan(RR[v - 1]);
                            v++;
                        }
                        break;
                    case 'l':
                        if (RR[v - 1] > NumberConstants.minValue)
                            RR[v - 1] = Math.log(RR[v - 1]);
                        else
                            throw new Exception("函数格式错误");
                        v++;
                        break;
                    case 's':
                        if (is_degree == true) {
                            // 180°的整数倍时直接取sin(0)
                            if (RR[v - 1] % 180 == NumberConstants.minValue) {
                                RR[v - 1] = Math.sin(NumberConstants.minValue);
                                v++;
                            } else {
                                RR[v - 1] = Math.sin(RR[v - 1] / 180 * Math.PI);
                                v++;
                            }
                        } else {
                            // In radian mode an argument whose size leaves a remainder mod 3.14159265
                            // below 0.01 or between 3.14 and 3.15 takes the near-multiple-of-π path.
                            if ((Math.abs(RR[v - 1]) % 3.14159265 == NumberConstants.minValue || (Math.abs(RR[v - 1]) % 3.14159265 > 3.14 && Math.abs(RR[v - 1]) % 3.14159265 < 3.15) || Math.abs(RR[v - 1]) % 3.14159265 < 0.01)) {
                                RR[v - 1] = Math.sin(NumberConstants.minValue);
                                v++;
                            } else {
                                RR[v - 1] = Math.sin(RR[v - 1]);
                                v++;
                            }
                        }
                        break;
                    case 'c':
                        if (is_degree == true) {
                            // 90°的奇数倍时直接取0
                            if (RR[v - 1] / 90 % 2 == 1) {
                                // Math.cos(π/2) returns about 6.1e-17 rather than 0, so c90 gives
                                // exactly 0 here. When a later lower-level operator forces cos to
                                // be applied during the scan, the earlier case computes Math.cos
                                // directly.
                                RR[v - 1] = 0;
                                v++;
                            } else {
                                RR[v - 1] = Math.cos(RR[v - 1] / 180 * Math.PI);
                                v++;
                            }
                        } else {
                            RR[v - 1] = Math.cos(RR[v - 1]);
                            v++;
                        }
                        break;
                    case 't':
                        if (is_degree == true) {
                            // In degree mode odd multiples of 90 throw. An argument whose
                            // remainder modulo 180 equals NumberConstants.minValue takes
                            // Math.sin(NumberConstants.minValue) instead of Math.tan.
                            if (Math.abs(RR[v - 1]) / 90 % 2 == 1) {
                                throw new Exception("函数格式错误");
                            } else {
                                if (RR[v - 1] % 180 == NumberConstants.minValue) {
                                    RR[v - 1] = Math.sin(NumberConstants.minValue);
                                    v++;
                                } else {
                                    RR[v - 1] = Math.tan(RR[v - 1] / 180 * Math.PI);
                                    v++;
                                }
                            }
                        } else {
                            if ((Math.abs(RR[v - 1]) % 3.14159265 == NumberConstants.minValue || (Math.abs(RR[v - 1]) % 3.14159265 > 3.14 && Math.abs(RR[v - 1]) % 3.14159265 < 3.15) || Math.abs(RR[v - 1]) % 3.14159265 < 0.01)) {
                                RR[v - 1] = Math.tan(NumberConstants.minValue);
                            } else {
                                if (Math.abs(RR[v - 1]) / (Math.PI / 2) % 2 == 1) {
                                    throw new Exception("函数格式错误");
                                }
                            }
                            RR[v - 1] = Math.tan(RR[v - 1]);
                            v++;
                        }
                        break;
                    case 'g':
                        if (RR[v - 1] > NumberConstants.minValue)
                            RR[v - 1] = Math.log10(RR[v - 1]);
                        else
                            throw new Exception("函数格式错误");
                        v++;
                        break;
                    case 'm':
                        if (RR[v - 1] != NumberConstants.minValue) RR[v - 2] = RR[v - 2] % RR[v - 1];
                        else throw new Exception("零不能作除数");
                        break;
                    case '×':
                        RR[v - 2] = Arithmetic.multiply(RR[v - 2], RR[v - 1]);
                        break;
                    case '÷':
                        if (RR[v - 1] != NumberConstants.minValue) RR[v - 2] = Arithmetic.divide(RR[v - 2], RR[v - 1]);
                        else throw new Exception("零不能作除数");
                        break;
                    case '+':
                        RR[v - 2] = Arithmetic.add(RR[v - 2], RR[v - 1]);
                        break;
                    case '-':
                        RR[v - 2] = Arithmetic.subtract(RR[v - 2], RR[v - 1]);
                        break;
                    case '^':
                        RR[v - 2] = Math.pow(RR[v - 2], RR[v - 1]);
                        break;
                    case '%':
                        if (RR[v - 1] >= NumberConstants.minValue)
                            RR[v - 1] = RR[v - 1] / 100;
                        else
                            throw new Exception("函数格式错误");
                        v++;
                        break;

                }
                v--;
                c--;
            }
            // NaN fails this comparison just as infinite or very large values do, so a result such
            // as asin(2) in radian mode ends in an exception instead of being returned.
            if (RR[0] <= 7.3e306) return RR[0];
            else throw new Exception("值太大了，超出范围");
        } catch (Exception e) {
            // The caught exception and its message are dropped; only this generic message reaches
            // the caller.
            throw new Exception("表达式错误");
        }
    }

    /**
     * Consumes the postfix list from the front. A digit, '.' or '<' starts a number that
     * readNumber takes off whole, a space only separates, and any other character is an operator
     * applied to the stack. The value left on top is the result; an empty list makes the final pop
     * throw EmptyStackException.
     */
    private static double evaluatePostfix(LinkedList<Character> list) throws Exception {

        Stack<Double> stack = new Stack<>();

        while (!list.isEmpty()) {
            if (list.peek() == '<' || list.peek() == '.'
                    || list.peek() >= '0' && list.peek() <= '9') {
                stack.push(readNumber(list));
            } else if (list.peek() == ' ') {
                list.pop();
            } else {
                applyOperator(stack, list);
            }
        }

        return stack.pop();
    }

    /**
     * Numbers are copied digit by digit. Operators wait on the stack until one of lower precedence
     * or a ')' arrives, and whatever is still stacked is appended at the end. So "1+2*3" becomes
     * 1, space, 2, space, 3, *, +.
     */
    private static LinkedList<Character> toPostfix(char[] tokens) throws Exception {
        Stack<Character> stack = new Stack<>();
        LinkedList<Character> list = new LinkedList<>();

        int n = tokens.length;

        for (int i = 0; i < n; i++) {
            if (tokens[i] >= '0' && tokens[i] <= '9' || tokens[i] == '.') {
                list.add(tokens[i]);
            } else if (tokens[i] == '(') {
                stack.push(tokens[i]);
            } else if (tokens[i] == ')') {
                while (stack.peek() != '(') list.add(stack.pop());
                stack.pop();
            } else if (isOperator(tokens[i])) {

                // 开头或"("后的减号是负号，标记为'<'
                if (tokens[i] == '-') {
                    if (i == 0 || tokens[i - 1] == '(') {
                        // readNumber treats '<' as part of the next number and sets its sign.
                        list.add('<');
                        continue;
                    }
                }

                // The space closes the number just written: "1+2" gives 1, space, 2, +, so
                // readNumber cannot merge the operands into 12.
                list.add(' ');
                // Popping on equal precedence makes same-level operators left-associative, so
                // "8-3-2" becomes 8 3 - 2 -, which is 3. '(' has precedence 0 and stays stacked
                // until its ')' arrives.
                while (!stack.isEmpty() && precedence(stack.peek()) >= precedence(tokens[i])) {
                    list.add(stack.pop());
                }
                stack.add(tokens[i]);
            } else {
                // Letters, '%' and any other character outside digits, '.', parentheses and the
                // four ASCII operators end the conversion here.
                throw new Exception("发现不明字符");
            }
        }

        while (!stack.isEmpty()) list.add(stack.pop());

        return list;
    }

    /**
     * Only the four ASCII operators written by normalizeExpression do any work, but the operator
     * character is taken off the list in every case.
     */
    private static void applyOperator(Stack<Double> stack, LinkedList<Character> list) {
        double rightOperand, leftOperand;
        // The value popped first (the one pushed last) is the right operand.
        char operator = list.pop();
        switch (operator) {
            case '+':
                rightOperand = (stack.pop());
                leftOperand = (stack.pop());
                stack.push(Arithmetic.add(leftOperand, rightOperand));
                break;
            case '-':
                rightOperand = (stack.pop());
                leftOperand = (stack.pop());
                stack.push(Arithmetic.subtract(leftOperand, rightOperand));
                break;
            case '*':
                rightOperand = (stack.pop());
                leftOperand = (stack.pop());
                stack.push(Arithmetic.multiply(leftOperand, rightOperand));
                break;
            case '/':
                rightOperand = (stack.pop());
                leftOperand = (stack.pop());
                stack.push(Arithmetic.divide(leftOperand, rightOperand));
                break;
        }
    }

    /**
     * Integer and fractional digits are folded into one accumulator that starts at
     * NumberConstants.minValue. The count of fractional digits then scales it down: "3.25" folds
     * 3, 32, 325 and is divided by 10 twice. A '<' in the integer part marks the number negative,
     * which is applied once at the end.
     */
    private static double readNumber(LinkedList<Character> list) throws Exception {

        double result = NumberConstants.minValue;
        int countDecimal = 0;
        boolean isReverse = false;

        while (!list.isEmpty() && (list.peek() == '<' || list.peek() >= '0' && list.peek() <= '9')) {
            if (list.peek() == '<') {
                list.pop();
                isReverse = true;
            } else {
                result = result * 10 + (list.pop() - '0');
            }
        }

        if (!list.isEmpty() && list.peek() == '.') {
            list.pop();

            while (!list.isEmpty() && list.peek() >= '0' && list.peek() <= '9') {
                result = result * 10 + (list.pop() - '0');
                countDecimal++;
            }
        }

        // A second decimal point right after the fraction, as in "1.2.3", is rejected.
        if (!list.isEmpty() && list.peek() == '.') {
            throw new Exception("小数点错误");
        }

        while (countDecimal != 0) {
            result = result / 10;
            countDecimal--;
        }

        return isReverse ? -result : result;
    }

    /**
     * Maps the full-width plus and minus and the × and ÷ signs to the ASCII operators that
     * toPostfix and applyOperator handle.
     */
    private static String normalizeExpression(String s) throws Exception {
        String expression = s.replaceAll("＋", "+").
                replaceAll("－", "-").replaceAll("×", "*").
                replaceAll("÷", "/");

        //不得连续出现两个运算符，减号后不得跟运算符
        boolean match = Pattern.matches(
                "(.*([＋+×*/÷][＋+×*/÷])+.*" +
                        "|.*([\\-－][\\-－＋+×*/÷])+.*)",
                expression
        );

        if (match) throw new Exception("运算符含有非法操作");

        // Makes implicit multiplication explicit: ")(" becomes ")*(", "2(" becomes "2*(" and ")2"
        // becomes ")*2", so "2(3+4)" is parsed as 2*(3+4).
        return expression.replaceAll("\\)\\(", ")*(").
                replaceAll("(([0-9])+)(\\()", "$1*$3").
                replaceAll("\\)([0-9]+)", ")*$1");
    }

    /**
     * Higher numbers bind tighter. '(' ranks below every operator, so only a ')' takes it off the
     * stack.
     */
    private static int precedence(char operator) {
        switch (operator) {
            case '(':
                return 0;
            case '+':
            case '-':
                return 1;
            case '*':
            case '/':
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Only these four count as operators in toPostfix; a unary minus is still an operator here and
     * is separated out there.
     */
    private static boolean isOperator(char token) {
        return token == '+' || token == '-' || token == '*' || token == '/';
    }
}
