/*
 * Runs two ordered groups of rule functions against one request. Each rule gets the same single
 * ArgumentHolder. Both groups sit in TreeMaps, so rules run in ascending priority order. Main
 * rules can be rolled back: a snapshot is cloned before each one and restored afterwards unless
 * the rule returned a numeric code other than 2. Post rules run afterwards and their results
 * change nothing here.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

public final class FunctionRegistry {
	/**
	 * Main rules keyed by Integer priority; they must be RuleFunction instances or the cast in
	 * apply throws.
	 */
	public final TreeMap evaluate = new TreeMap<>();
	public final TreeMap postRules = new TreeMap<>();

	public final void apply(EvaluationContext expressionContext, RequestState pattern) {
		ArgumentHolder argumentHolder = new ArgumentHolder(pattern);
		TreeMap evaluate = this.evaluate;
		for (Integer priority : (Set<Integer>) evaluate.keySet()) {
			// The clone is taken before each rule, so a rollback undoes only that rule's changes
			// and keeps those of earlier rules.
			SnapshotState mapBackup = pattern.snapshot.clone();
			RuleValue result = ((RuleFunction) evaluate.get(priority)).evaluate(expressionContext, Collections.singletonList(argumentHolder));
			int code;
			if (result instanceof NumericRuleValue) {
				// A non-numeric result gets code -1, so it takes the same rollback path as code 2.
				// For example, a numeric result mapping to code 0 keeps the rule's changes.
				code = ResultCodes.codeOf(((NumericRuleValue) result).value);
			} else {
				code = -1;
			}
			// The snapshot is restored when the rule yields code 2 or no number
			if (code != 2 && code != -1) {
				continue;
			}
			pattern.snapshot = mapBackup;
		}
		TreeMap postRules = this.postRules;
		// Post rules can't be rolled back; their codes are computed but then discarded.
		for (Integer priority : (Set<Integer>) postRules.keySet()) {
			RuleValue result = ((RuleFunction) postRules.get(priority)).evaluate(expressionContext, Collections.singletonList(argumentHolder));
			if (result instanceof NumericRuleValue) {
				ResultCodes.codeOf(((NumericRuleValue) result).value);
			}
		}
	}
}
