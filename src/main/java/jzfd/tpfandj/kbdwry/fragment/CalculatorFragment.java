/*
 * Runs a keypad calculator in which each key press edits an infix expression string. A few flags
 * and two stacks track whether the current number already has a point or a lone leading zero, so a
 * second point or "00" is refused as it is typed. The '=' key completes the text by closing
 * brackets, padding a leading sign or trailing operator, and inserting implied '*'.
 * parseAndEvaluate then turns the text into a postfix queue and hands it to evaluatePostfix, which
 * computes with BigDecimal and writes the outcome as text into result. Successful results go to
 * the top of the history list, and a numeric result becomes the first operand when an operator key
 * is pressed on an empty expression.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.Stack;

import jzfd.tpfandj.kbdwry.R;
import app.ads.AdFragment;

/**
 * Handles every calculator key itself; all fields below are shared between onClick and the
 * helpers, and each operator or bracket typed pushes one entry onto both stacks so that backspace
 * can pop them back in step.
 */
public class CalculatorFragment extends AdFragment implements View.OnClickListener {

    /**
     * Holds the text as typed; '=' rewrites it in place, copies it out and empties it, so the next
     * key starts a new expression.
     */
    private final StringBuilder expression = new StringBuilder();  //式子
    /**
     * Non-empty only while '=' runs: it carries the completed expression into parsing and into the
     * history entry, and is then reset.
     */
    private String postfixExpression = "";  //补全后待计算的式子
    /**
     * Either the last value as plain decimal text or one of three error messages; the numeric form
     * is detected by regex and reused as the first operand, while an error text never matches and
     * is not reused.
     */
    private String result = "";  //字符串形式的运算结果
    private boolean decimalEntered = false;  //当前的操作数是否已有小数点
    private final Stack<Boolean> decimalStack = new Stack<>();  //已有操作数是否有小数点的记录。入栈：上一个数已输入但当前数未输入(当前数输入的是小数点则为true)；出栈：删除了当前数时弹出上一个数的信息
    private boolean zeroEntered = false;  //0是否已输入完成
    private final Stack<Boolean> zeroStack = new Stack<>();  //已有操作数是否为0的记录
    /**
     * '=' compares these two counts: more ')' than '(' is an error, and more '(' are closed
     * automatically.
     */
    private int openParenCount = 0, closeParenCount = 0; //左右括号的数量

    private TextView expressionView;
    private TextView resultView;

    private BaseQuickAdapter<String, BaseViewHolder> historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calculator;
    }

    /**
     * Looks up the views, routes every key to onClick, and sets up the history list, where each
     * row shows one "expression=result" string added by the '=' key.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = activity.findViewById(R.id.cal_top_bar);
        topbar.setTitle("计算器");

        expressionView = activity.findViewById(R.id.cal_expression);
        resultView = activity.findViewById(R.id.cal_result);

        activity.findViewById(R.id.cal_0).setOnClickListener(this);
        activity.findViewById(R.id.cal_1).setOnClickListener(this);
        activity.findViewById(R.id.cal_2).setOnClickListener(this);
        activity.findViewById(R.id.cal_3).setOnClickListener(this);
        activity.findViewById(R.id.cal_4).setOnClickListener(this);
        activity.findViewById(R.id.cal_5).setOnClickListener(this);
        activity.findViewById(R.id.cal_6).setOnClickListener(this);
        activity.findViewById(R.id.cal_7).setOnClickListener(this);
        activity.findViewById(R.id.cal_8).setOnClickListener(this);
        activity.findViewById(R.id.cal_point).setOnClickListener(this);
        activity.findViewById(R.id.cal_add).setOnClickListener(this);
        activity.findViewById(R.id.cal_subtract).setOnClickListener(this);
        activity.findViewById(R.id.cal_multiply).setOnClickListener(this);
        activity.findViewById(R.id.cal_divide).setOnClickListener(this);
        activity.findViewById(R.id.cal_remainder).setOnClickListener(this);
        activity.findViewById(R.id.cal_left_parenthesis).setOnClickListener(this);
        activity.findViewById(R.id.cal_right_parenthesis).setOnClickListener(this);
        activity.findViewById(R.id.cal_back).setOnClickListener(this);
        activity.findViewById(R.id.cal_clear).setOnClickListener(this);
        activity.findViewById(R.id.cal_equal).setOnClickListener(this);
        activity.findViewById(R.id.cal_9).setOnClickListener(this);

        historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_historycal) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_hisc, item);
            }
        };
        RecyclerView recyclerView = activity.findViewById(R.id.cal_history);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Clears the result display on every key, then edits expression and the state for the pressed
     * key; keys that reach the end of the switch refresh the expression display, while clear and
     * '=' return early and set the displays themselves.
     */
    @Override
    public void onClick(View v) {
        resultView.setText("");
        switch (v.getId()) {
            case R.id.cal_0:
                // While a lone leading 0 is pending, another 0 is ignored, so "5+0" stays as it is
                // instead of becoming "5+00".
                if (!zeroEntered) {
                    expression.append('0');
                    if (expression.length() != 1 && ('0' <= expression.charAt(expression.length() - 2) && expression.charAt(expression.length() - 2) <= '9' || expression.charAt(expression.length() - 2) == '.')) { //0接在数字或小数点后时只是当前数的一部分
                        zeroEntered = false;
                    } else {  //0作为数的开头，之后键入数字时替换它
                        zeroEntered = true;
                    }
                }
                break;
            case R.id.cal_point:
                if (!decimalEntered) {
                    if (expression.length() == 0 || !('0' <= expression.charAt(expression.length() - 1) && expression.charAt(expression.length() - 1) <= '9')) {  //在没有键入任何字符，上一个符号不是数字时补0避免计算的解释出错
                        // For example "3+" becomes "3+0.", so the parser always sees a digit
                        // before the point.
                        expression.append("0.");
                    } else {
                        expression.append('.');
                    }
                    decimalEntered = true;
                    // Clearing zeroEntered lets zeros follow the point, as in "0.05".
                    zeroEntered = false;
                }
                break;
            case R.id.cal_1:
                if (zeroEntered) {  //之前若输入了合法的0，需删除0再输入字符
                    // The pending 0 is replaced, so 0 then 7 gives "7", and "3+0" then 7 gives
                    // "3+7".
                    expression.deleteCharAt(expression.length() - 1);
                    zeroEntered = false;
                }
                expression.append('1');
                break;
            case R.id.cal_2:
                if (zeroEntered) {
                    expression.deleteCharAt(expression.length() - 1);
                    zeroEntered = false;
                }
                expression.append('2');
                break;
            case R.id.cal_3:
                if (zeroEntered) {
                    expression.deleteCharAt(expression.length() - 1);
                    zeroEntered = false;
                }
                expression.append('3');
                break;
            case R.id.cal_4:
                if (zeroEntered) {
                    expression.deleteCharAt(expression.length() - 1);
                    zeroEntered = false;
                }
                expression.append('4');
                break;
            case R.id.cal_5:
                if (zeroEntered) {
                    expression.deleteCharAt(expression.length() - 1);
                    zeroEntered = false;
                }
                expression.append('5');
                break;
            case R.id.cal_6:
                if (zeroEntered) {
                    expression.deleteCharAt(expression.length() - 1);
                    zeroEntered = false;
                }
                expression.append('6');
                break;
            case R.id.cal_7:
                if (zeroEntered) {
                    expression.deleteCharAt(expression.length() - 1);
                    zeroEntered = false;
                }
                expression.append('7');
                break;
            case R.id.cal_8:
                if (zeroEntered) {
                    expression.deleteCharAt(expression.length() - 1);
                    zeroEntered = false;
                }
                expression.append('8');
                break;
            case R.id.cal_9:
                if (zeroEntered) {
                    expression.deleteCharAt(expression.length() - 1);
                    zeroEntered = false;
                }
                expression.append('9');
                break;
            case R.id.cal_add:
                appendOperator('+', "+");
                break;
            case R.id.cal_subtract:
                if (expression.length() != 0 && endsWithOperator()) {  //上一个符号是运算符时，减号作为负号放入括号
                    // This '(' is counted and recorded like a typed one, so '=' closes it and
                    // backspace removes '-' and '(' in two steps, each restoring its record; "3*"
                    // then minus gives "3*(-".
                    expression.append('(');
                    zeroStack.push(zeroEntered);
                    decimalStack.push(decimalEntered);
                    openParenCount++;
                }
                // On an empty expression a numeric last result becomes the left operand, e.g.
                // result "-2.5" then minus gives "-2.5-"; the records pushed describe that
                // operand, and both flags then reset for the next number.
                if (result.matches("[-]?\\d+[.]?\\d*") && expression.length() == 0) {
                    expression.append(result).append("-");
                    decimalEntered = result.matches("[-]?\\d*[.]\\d*");
                    zeroEntered = "0".equals(result);
                    zeroStack.push(zeroEntered);
                    decimalStack.push(decimalEntered);
                    zeroEntered = false;
                    decimalEntered = false;
                    // The last result and its '-' are in; the '-' below would be a second one.
                    break;
                }
                // Unlike appendOperator, minus is never dropped or overwritten: after another
                // operator it follows the '(' added above, and on an empty expression it starts a
                // negative number that '=' pads with a leading 0.
                expression.append('-');
                zeroStack.push(zeroEntered);
                decimalStack.push(decimalEntered);
                zeroEntered = false;
                decimalEntered = false;
                break;
            case R.id.cal_multiply:
                appendOperator('*', "*");
                break;
            case R.id.cal_divide:
                appendOperator('/', "/");
                break;
            case R.id.cal_remainder:
                appendOperator('%', "%");
                break;
            case R.id.cal_left_parenthesis:
                expression.append('(');
                openParenCount++;
                zeroStack.push(zeroEntered);
                decimalStack.push(decimalEntered);
                zeroEntered = false;
                decimalEntered = false;
                break;
            case R.id.cal_right_parenthesis:
                expression.append(')');
                closeParenCount++;
                zeroStack.push(zeroEntered);
                decimalStack.push(decimalEntered);
                zeroEntered = false;
                decimalEntered = false;
                break;
            case R.id.cal_back:
                if (expression.length() != 0) {
                    // When the point follows a lone '0', the point is removed here and the '0' by
                    // the final delete, so one press undoes a "0." the point key added. The '0' of
                    // a number such as "10." stays.
                    if (expression.charAt(expression.length() - 1) == '.') {  //删除末尾的小数点
                        decimalEntered = false;
                        if (expression.charAt(expression.length() - 2) == '0' && (expression.length() == 2 || !('0' <= expression.charAt(expression.length() - 3) && expression.charAt(expression.length() - 3) <= '9'))) {  //删除前一个0
                            expression.deleteCharAt(expression.length() - 1);
                        }
                    }
                    // The bracket counts follow deletions so that '=' still sees the true balance.
                    if (expression.charAt(expression.length() - 1) == '(') {  //删除末尾左括号
                        openParenCount--;
                    }
                    if (expression.charAt(expression.length() - 1) == ')') {  //删除末尾右括号
                        closeParenCount--;
                    }
                    // Deleting a pending leading 0 clears the flag, so a new 0 can be typed in its
                    // place.
                    if (expression.charAt(expression.length() - 1) == '0' && zeroEntered) {  //删除末尾已有的0
                        zeroEntered = false;
                    }
                    // For example, backspace on "0.5+" restores decimalEntered to true for "0.5",
                    // so a second point is still refused.
                    if (expression.charAt(expression.length() - 1) != '.' && !('0' <= expression.charAt(expression.length() - 1) && expression.charAt(expression.length() - 1) <= '9')) {  //是运算符或括号则弹出上一个操作数的记录
                        if (!decimalStack.isEmpty()) {
                            decimalEntered = decimalStack.pop();
                        }
                        if (!zeroStack.isEmpty()) {
                            zeroEntered = zeroStack.pop();
                        }
                    }
                    expression.deleteCharAt(expression.length() - 1);
                }
                resultView.setText("");
                break;
            case R.id.cal_clear:
                // Resets all state, including result, so a following operator no longer reuses the
                // last value.
                if (expression.length() != 0) {
                    expression.delete(0, expression.length());
                }
                decimalEntered = false;
                zeroEntered = false;
                zeroStack.clear();
                decimalStack.clear();
                postfixExpression = "";
                result = "";
                openParenCount = 0;
                closeParenCount = 0;
                resultView.setText("");
                expressionView.setText("");
                return;
            case R.id.cal_equal:
                if (expression.length() != 0) {
                    // Shows the expression as typed, before the completion steps below change it;
                    // the completed form appears only in the history entry.
                    expressionView.setText(expression.toString());
                    decimalEntered = false;
                    zeroEntered = false;
                    zeroStack.clear();
                    decimalStack.clear();

                    // More ')' than '(' cannot be repaired: the input is discarded and the error
                    // text becomes result, which also keeps it from being reused as an operand.
                    if (openParenCount < closeParenCount) {
                        result = "出错";
                        expression.delete(0, expression.length());
                        resultView.setText(result);
                        openParenCount = 0;
                        closeParenCount = 0;
                        return;
                    } else if (openParenCount > closeParenCount) {  //左括号比右括号多，自动补齐右括号
                        // For example "3*(2+1" becomes "3*(2+1)".
                        while (openParenCount > closeParenCount) {
                            expression.append(')');
                            closeParenCount++;
                        }
                    }
                    // A leading minus gets a 0 so that the parser sees a binary subtraction: "-5"
                    // becomes "0-5".
                    if (expression.charAt(0) == '-') {
                        expression.insert(0, '0');
                    }
                    // Checked after the auto-closing above; a trailing '+' or '-' gets 0, so "5+"
                    // becomes "5+0" and gives 5.
                    if (expression.charAt(expression.length() - 1) == '+' || expression.charAt(expression.length() - 1) == '-') {
                        expression.append('0');
                    }
                    // '*', '/' and '%' get 1, so "5*" and "5/" both give 5.
                    if (expression.charAt(expression.length() - 1) == '*' || expression.charAt(expression.length() - 1) == '/' || expression.charAt(expression.length() - 1) == '%') {
                        expression.append('1');
                    }
                    //隐式乘法
                    for (int i = 1; i < expression.length() - 1; i++) {
                        // A '(' after a digit or point gets '*' before it, so "2(3)" becomes
                        // "2*(3)"; the insert shifts '(' to i+1, where the next pass sees '*'
                        // before it and adds nothing.
                        if (expression.charAt(i) == '(') {
                            if (expression.charAt(i-1) == '.' || ('0' <= expression.charAt(i - 1) && expression.charAt(i - 1) <= '9')) {
                                expression.insert(i, '*');
                            }
                        }
                        // A ')' followed by a digit gets '*' after it, so "(2)3" becomes "(2)*3";
                        // the loop bound reads the current length, so inserted characters are
                        // scanned too.
                        if (expression.charAt(i) == ')') {
                            if ('0' <= expression.charAt(i + 1) && expression.charAt(i + 1) <= '9') {
                                expression.insert(i + 1, '*');
                            }
                        }
                    }

                    // The completed text is parsed from this copy, which is also reused for the
                    // history line, so expression can be emptied first.
                    postfixExpression = expression.toString();
                    expression.delete(0, expression.length());
                    parseAndEvaluate(postfixExpression);
                    // Only a numeric outcome goes into history, inserted at index 0 so the newest
                    // entry is on top.
                    if (!result.equals("出错") && !result.equals("不能取模零") && !result.equals("不能除以零")) {
                        historyAdapter.addData(0, String.format(Locale.CHINA, "%s=%s", postfixExpression, result));
                    }
                    postfixExpression = "";
                    openParenCount = 0;
                    closeParenCount = 0;
                }
                // With an empty expression nothing is computed, and the previous result, if any,
                // is shown again.
                resultView.setText(result);
                return;
            default:
                return;
        }
        expressionView.setText(expression.toString());
    }

    //是否结尾是否为运算符
    private boolean endsWithOperator() {
        // Reads the last character, so callers must check that the expression is not empty first.
        return expression.charAt(expression.length() - 1) == '+' || expression.charAt(expression.length() - 1) == '-' || expression.charAt(expression.length() - 1) == '*' || expression.charAt(expression.length() - 1) == '/' || expression.charAt(expression.length() - 1) == '%';
    }

    //加入运算符
    private void appendOperator(char op, String opStr) {
        // Used for '+', '*', '/' and '%'; when nothing has been typed yet, the operator is dropped
        // unless the last result can be reused below.
        if (expression.length() != 0) {
            if (endsWithOperator()) {  //结尾已是运算符时覆盖运算符
                // Replacing pushes no new record, because the stacks already hold one for this
                // operator position: "3*" then '/' gives "3/".
                expression.setCharAt(expression.length() - 1, op);
            } else {  //否则追加运算符并记录当前操作数
                expression.append(op);
                zeroStack.push(zeroEntered);
                decimalStack.push(decimalEntered);
                zeroEntered = false;
                decimalEntered = false;
            }
        }
        if (result.matches("[-]?\\d+[.]?\\d*") && expression.length() == 0) {  //式子为空时以上次结果作为第一个操作数
            expression.append(result).append(opStr);
            // The records describe the reused operand, e.g. "12.5" pushes decimal true and zero
            // false; the flags are then cleared for the number typed next.
            decimalEntered = result.matches("[-]?\\d*[.]\\d*");
            zeroEntered = "0".equals(result);
            zeroStack.push(zeroEntered);
            decimalStack.push(decimalEntered);
            zeroEntered = false;
            decimalEntered = false;
        }
    }

    //解析并计算逆波兰式
    public void evaluatePostfix(Queue<Object> postfixExpression) {
        // Operands are pushed, each operator pops two and pushes its result, and the last value
        // left is the answer; on a zero divisor the message is stored and the method returns
        // early, leaving result as that text.
        Stack<BigDecimal> eval = new Stack<>();
        while (!postfixExpression.isEmpty()) {
            Object postfix;
            postfix = postfixExpression.poll();
            BigDecimal result;
            // parseAndEvaluate only queues Character operators and BigDecimal operands, so the
            // class alone decides which case applies.
            if (postfix.getClass() == Character.class) {
                char op = (char) postfix;
                // The right operand is popped first because it was pushed last; for "7 2 -" this
                // gives 7-2=5, not 2-7.
                BigDecimal right = eval.pop(), left = eval.pop();
                if (op == '+') {
                    result = left.add(right);
                } else if (op == '-') {
                    result = left.subtract(right);
                } else if (op == '*') {
                    result = left.multiply(right);
                } else if (op == '%') {
                    if (right.signum() == 0) {
                        this.result = "不能取模零";
                        return;
                    }
                    // The second element of divideAndRemainder is the remainder, whose sign
                    // follows the left value: 7%3 is 1, and -7%3 is -1.
                    result = left.divideAndRemainder(right)[1];
                } else {
                    if (right.signum() == 0) {
                        this.result = "不能除以零";
                        return;
                    }
                    // A zero quotient divided at scale 20 would print as "0E-20", which the
                    // trimming below does not match. A zero left value, such as the "0.0" of
                    // 1.5-1.5, therefore yields plain 0.
                    if (left.signum() == 0) {
                        result = new BigDecimal("0");
                    } else {
                        // Quotients are rounded half up at 20 decimal places, e.g. 1/3 gives
                        // 0.33333333333333333333; the trimming below shortens exact ones.
                        result = left.divide(right, 20, BigDecimal.ROUND_HALF_UP);
                    }
                }
            } else {
                result = (BigDecimal) postfix;
            }
            eval.push(result);
        }
        this.result = eval.pop().toString();
        if (this.result.matches("[-]?\\d*[.]\\d*")) {
            // Here result is the String field again, since the BigDecimal local exists only inside
            // the loop body. Trailing zeros and then a bare point are cut:
            // "0.25000000000000000000" gives "0.25", and "3.00" from 1.50+1.5 gives "3".
            int i = result.length() - 1;
            while (result.charAt(i) == '0') {
                i--;
            }
            if (result.charAt(i) == '.') {
                i--;
            }
            result = result.substring(0, i + 1);
        }
    }

    //解析中缀表达式为逆波兰式
    public void parseAndEvaluate(final String expression) {
        // Converts the infix text into a postfix queue using an operator stack, counting operands
        // and operators to reject malformed input before evaluation; "2+3*4-5" yields 2 3 4 * + 5
        // -, which evaluates to 9.
        Queue<Object> postfixExpression = new LinkedList<>();
        Stack<Character> op = new Stack<>();
        StringBuilder operand = new StringBuilder();
        int operandNum = 0, opNum = 0;
        for (int i = 0; i < expression.length(); i++) {
            char c = expression.charAt(i);
            // Digits and points build up the current operand, which is converted to BigDecimal
            // only when a non-digit or the end of the text is reached.
            if (c == '.' || ('0' <= c && c <= '9')) {  //操作数
                operand.append(c);
            } else {  //运算符
                if (operand.length() != 0) {
                    postfixExpression.offer(new BigDecimal(operand.toString()));
                    operandNum++;
                    operand.delete(0, operand.length());
                }
                // A '-' right after '(' and before a digit starts a negative operand instead of
                // acting as an operator, so "(-2)" queues -2 and counts no operator.
                if (c == '-' && expression.charAt(i - 1) == '(' && '0' <= expression.charAt(i + 1) && expression.charAt(i + 1) <= '9') {  //负号
                    operand.append(c);
                } else {
                    // Pushed without popping: '(' always, '+' or '-' directly inside brackets, and
                    // '*', '/' or '%' when the top is '+', '-' or '('.
                    if (c == '(' || (c == '+' || c == '-') && (!op.isEmpty() && op.peek() == '(') || (c == '*' || c == '/' || c == '%') && (!op.isEmpty() && op.peek() != '*' && op.peek() != '/' && op.peek() != '%')) {  //直接入栈
                        op.push(c);
                        continue;
                    } else {  //遇到+-*/%右括号
                        // '*', '/' and '%' stop at a waiting '+' or '-', which binds less tightly.
                        while (!op.empty() && op.peek() != '(' && !((c == '*' || c == '/' || c == '%') && (op.peek() == '+' || op.peek() == '-'))) {
                            postfixExpression.offer(op.pop());
                            opNum++;
                        }
                        // Only ')' takes its '(' off; an operator inside the brackets leaves it waiting.
                        if (c == ')' && !op.isEmpty()) {  //左括号成对收走
                            op.pop();
                        }
                        // ')' is never pushed; every other operator waits on the stack after the
                        // pops.
                        if (c != ')') {
                            op.push(c);
                        }
                    }
                }
            }
        }
        if (operand.length() != 0) {  //暴力处理最后的操作数
            postfixExpression.offer(new BigDecimal(operand.toString()));
            operandNum++;
        }
        // Operators still waiting are emitted top first, so the last one pushed is applied first.
        while (!op.empty()) {
            postfixExpression.offer(op.pop());
            opNum++;
        }
        // Binary operators need exactly one more operand than operators: "2+3" has 2 and 1 and is
        // evaluated, while "()" has 0 and 0 and gives the error text.
        if (operandNum == opNum + 1) {
            evaluatePostfix(postfixExpression);
        } else {
            result = "出错";
        }
    }
}
