/*
 * Immutable value holding the architecture, library name and build ID of one Report.Section.Entry,
 * exposed through that type's getters. Equality and hashing use all three strings, and equals
 * accepts any Entry whose getters return matching values, not only this class.
 */
package unnamed;

public final class BuildIdMapping extends Report.Section.Entry {
   public final String arch;
   public final String buildId;
   public final String libraryName;

   public BuildIdMapping(String arch, String libraryName, String buildId) {
      this.arch = arch;
      this.libraryName = libraryName;
      this.buildId = buildId;
   }

   @Override
   public final String getArch() {
      return this.arch;
   }

   @Override
   public final String getBuildId() {
      return this.buildId;
   }

   @Override
   public final String getLibraryName() {
      return this.libraryName;
   }

   @Override
   public final boolean equals(Object other) {
      if(other != this) {
         if(other instanceof Report.Section.Entry) {
            Report.Section.Entry entry = (Report.Section.Entry)other;
            // Each field is dereferenced, so a null arch, libraryName or buildId makes equals and
            // hashCode throw NullPointerException.
            if(this.arch.equals(entry.getArch()) && this.libraryName.equals(entry.getLibraryName()) && this.buildId.equals(entry.getBuildId())) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the three hashes in the order arch, libraryName, buildId, multiplying by 1000003
      // between steps; int overflow simply wraps.
      int hash = ((this.arch.hashCode() ^ 1000003) * 1000003 ^ this.libraryName.hashCode()) * 1000003;
      return this.buildId.hashCode() ^ hash;
   }

   @Override
   public final String toString() {
      return BuilderStrings.appendAndBuild(new StringBuilder("BuildIdMappingForArch{arch=").append(this.arch).append(", libraryName=").append(this.libraryName)
            .append(", buildId="), this.buildId, "}");
   }
}
