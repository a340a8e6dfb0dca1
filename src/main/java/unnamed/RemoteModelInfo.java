/*
 * Base type whose equals, hashCode and toString read no instance state, so the answers are the
 * same for every instance. toString lists three fixed names, each with the value null.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class RemoteModelInfo {
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RemoteModelInfo)) {
            return false;
        }
        return ObjectHelper.equal(null, null) && ObjectHelper.equal(null, null) && ObjectHelper.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of three nulls is ((31 + 0) * 31 + 0) * 31 + 0 = 29791 for every
        // instance.
        Object[] values = new Object[]{null, null, null};
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        LinkedNode head = new LinkedNode();
        LinkedNode nameNode = new LinkedNode();
        head.next = nameNode;
        nameNode.name = "modelName";
        LinkedNode baseModelNode = new LinkedNode();
        nameNode.next = baseModelNode;
        baseModelNode.name = "baseModel";
        LinkedNode typeNode = new LinkedNode();
        baseModelNode.next = typeNode;
        typeNode.name = "modelType";
        StringBuilder builder = new StringBuilder(32);
        builder.append("RemoteModel");
        builder.append('{');
        // head is an empty first node and is skipped. The loop prints each named node, with ", "
        // before all but the first, giving RemoteModel{modelName=null, baseModel=null,
        // modelType=null}.
        LinkedNode node = head.next;
        for(String separator = ""; node != null; separator = ", ") {
            builder.append(separator);
            String name = node.name;
            if (name != null) {
                builder.append(name);
                builder.append('=');
            }

            builder.append((Object) null);
            node = node.next;
        }

        builder.append('}');
        return builder.toString();
    }

    static {
        new EnumMap<>(BaseModel.class);
        new EnumMap<>(BaseModel.class);
    }
}
