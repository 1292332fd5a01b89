/*
 * Saves the resumed value in result and sets bit 31 of label, which makes label negative, before
 * re-entering importImages with itself as the continuation.
 */
package app.editor;

import continuations.BaseContinuation;

public final class ResumeContinuation extends BaseContinuation {

   public Object result;
   public int label;
   public final ImageImporter owner;

   public ResumeContinuation(ImageImporter owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= 1 << 31;
      return this.owner.importImages(null, null, null, this);
   }
}
