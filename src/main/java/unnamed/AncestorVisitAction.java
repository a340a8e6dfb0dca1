/*
 * Delivers the pending focus events queued on the bound FocusInvalidator. When there is no active
 * focus target, each queued event node is sent Inactive. Otherwise the target is refreshed if it
 * is queued, and its ancestors up the node chains and layout tree receive its focus state or
 * ActiveParent and leave the queue. Every event node still queued after that receives Inactive.
 * Finally focus is reset when nothing is focused or the root is Inactive, both queues are emptied
 * and the scheduled flag is cleared.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AncestorVisitAction extends FunctionReferenceImpl implements Function0 {
   @Override
   public final Object invoke() {
      FocusInvalidator receiver = (FocusInvalidator)this.receiver;
      NodeSet<FocusTargetNode> targetNodes = receiver.focusTargetNodes;
      NodeSet eventNodes = receiver.focusEventNodes;
      FocusOwner owner = receiver.focusOwner;
      FocusTargetNode activeTarget = owner.activeFocusTarget();
      if(activeTarget == null) {
         // Walk every occupied slot of the set, eight slots per metadata word
         Object[] elements = eventNodes.elements;
         long[] metadata = eventNodes.metadata;
         int lastGroup = metadata.length - 2;
         if(lastGroup >= 0) {
            int group = 0;
            while(true) {
               long slots = metadata[group];
               // A word for which this test yields the all-high-bit pattern has no slot with its
               // high bit clear, so no occupied slot, and is skipped whole.
               if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                  // Every word before the last scans 8 slots; on the last one, group - lastGroup
                  // is 0, ~0 >>> 31 is 1, so count is 7 and the break below ends the scan.
                  int count = 8 - (~(group - lastGroup) >>> 31);
                  for(int slot = 0; slot < count; slot++) {
                     // A low byte below 128 (high bit clear) marks an occupied slot; its element
                     // index is group * 8 + slot, e.g. group 2, slot 3 gives element 19.
                     if((slots & 0xffL) < 128L) {
                        ((FocusEventNode)elements[(group << 3) + slot]).onFocusEvent(FocusStatus.Inactive);
                     }
                     // Moves the next slot's byte into the low position for the next test.
                     slots >>= 8;
                  }
                  if(count != 8) {
                     break;
                  }
               }
               // Ends the scan after the last word even when that word was skipped above.
               if(group == lastGroup) {
                  break;
               }
               group++;
            }
         }
      } else if(activeTarget.isAttached) {
         // Only a target that is itself queued is invalidated before its focus state is read.
         if(targetNodes.contains(activeTarget)) {
            activeTarget.invalidateFocus();
         }
         FocusStatus state = activeTarget.getFocusState();
         // The ancestor walk requires the target's node to be attached.
         if(!activeTarget.node.isAttached) {
            InternalErrors.fail("visitAncestors called on an unattached node");
         }
         UiModifier.Node node = activeTarget.node;
         LayoutNode layoutNode = NodeUtils.requireLayoutNode(activeTarget);
         int activeParents = 0;
         while(layoutNode != null) {
            // A layout node whose head aggregate kind set has none of the 0x1400 bits is skipped
            // without walking its chain.
            if((layoutNode.nodes.head.aggregateChildKindSet & 0x1400) != 0) {
               for(; node != null; node = node.parent) {
                  int kindSet = node.kindSet;
                  if((kindSet & 0x1400) != 0) {
                     if((kindSet & 0x400) != 0) {
                        // Counts nodes carrying the 0x400 bit met so far on the walk upward.
                        activeParents++;
                     }
                     if(node instanceof FocusEventNode && eventNodes.contains(node)) {
                        // An event node reached while that count is 0 or 1 gets the target's own
                        // state; past that it gets ActiveParent.
                        if(activeParents <= 1) {
                           ((FocusEventNode)node).onFocusEvent(state);
                        } else {
                           ((FocusEventNode)node).onFocusEvent(FocusStatus.ActiveParent);
                        }
                        // Removing it keeps the final sweep from also sending it Inactive.
                        eventNodes.remove(node);
                     }
                  }
               }
            }
            // Continues from the tail of the parent layout node's chain; with no parent, or a
            // parent without a chain, node becomes null and nothing is visited at that level.
            layoutNode = layoutNode.parentNode();
            if(layoutNode != null) {
               NodeChain nodes = layoutNode.nodes;
               if(nodes != null) {
                  node = nodes.tail;
                  continue;
               }
            }
            node = null;
         }
         // Walk every occupied slot of the set, eight slots per metadata word
         Object[] elements = eventNodes.elements;
         // Same sweep as in the no-target branch, now over only the event nodes the ancestor walk
         // did not remove.
         long[] metadata = eventNodes.metadata;
         int lastGroup = metadata.length - 2;
         if(lastGroup >= 0) {
            int group = 0;
            while(true) {
               long slots = metadata[group];
               if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                  int count = 8 - (~(group - lastGroup) >>> 31);
                  for(int slot = 0; slot < count; slot++) {
                     if((slots & 0xffL) < 128L) {
                        ((FocusEventNode)elements[(group << 3) + slot]).onFocusEvent(FocusStatus.Inactive);
                     }
                     slots >>= 8;
                  }
                  if(count != 8) {
                     break;
                  }
               }
               if(group == lastGroup) {
                  break;
               }
               group++;
            }
         }
      }
      // Reset focus when nothing is focused afterwards or the root focus node reports Inactive.
      if(owner.activeFocusTarget() == null || owner.rootFocusNode.getFocusState() == FocusStatus.Inactive) {
         owner.resetFocus();
      }
      // Both queues are emptied and the flag cleared so the next run starts from empty shared
      // state.
      targetNodes.clear();
      eventNodes.clear();
      receiver.scheduled = false;
      return Unit.INSTANCE;
   }

   /**
    * Passes the function-reference metadata to FunctionReferenceImpl; the bound receiver stored
    * there is what invoke reads back.
    */
   public AncestorVisitAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
