/*
 * Script-callable log function that evaluates its arguments to strings and passes a level, a
 * message or tag, and up to three extra values to the host's log sink, returning undefined. With
 * one argument it logs that value at level 3; with more, the first picks the level and the second
 * is the tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends AbstractScriptObject {
    public final LogHost logger;
    public final boolean newLine;
    public final boolean flush;

    public LogFunction(LogHost logHost, boolean newLine, boolean flush) {
        super("log");
        this.logger = logHost;
        this.newLine = newLine;
        this.flush = flush;
    }

    @Override
    public final JsonValue call(ScriptContext context, List list) {
        ScriptUtils.checkMinArgCount(1, "log", list);
        int logLevel = 3;
        UndefinedValue undefined = JsonValue.UNDEFINED;
        if (list.size() == 1) {
            this.logger.sink.log(3, context.evaluator.evaluate(context, (JsonValue) list.get(0)).asString(), Collections.EMPTY_LIST, this.newLine, this.flush);
            return undefined;
        }
        Evaluator interpreter = context.evaluator;
        int levelCode = ScriptUtils.toInt(interpreter.evaluate(context, (JsonValue) list.get(0)).asNumber());
        // Level codes map 2 to 4, 3 to 1, 5 to 5 and 6 to 2; any other code, e.g. 7, keeps the
        // default 3.
        if (levelCode == 2) {
            logLevel = 4;
        } else if (levelCode != 3) {
            if (levelCode == 5) {
                logLevel = 5;
            } else if (levelCode == 6) {
                logLevel = 2;
            }
        } else {
            logLevel = 1;
        }
        String tag = interpreter.evaluate(context, (JsonValue) list.get(1)).asString();
        if (list.size() == 2) {
            this.logger.sink.log(logLevel, tag, Collections.EMPTY_LIST, this.newLine, this.flush);
            return undefined;
        }
        ArrayList arrayList = new ArrayList();
        // Only arguments at positions 2 to 4 are used; a sixth or later argument is never
        // evaluated.
        for (int i = 2; i < Math.min(list.size(), 5); i++) {
            arrayList.add(interpreter.evaluate(context, (JsonValue) list.get(i)).asString());
        }
        this.logger.sink.log(logLevel, tag, arrayList, this.newLine, this.flush);
        return undefined;
    }
}
