#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar-files into target/aar/<name>, puts its
# classes.jar and libs/*.jar into target/classes, and rewrites three things in its res/ that
# Debian's aapt 10 rejects (GUIDE §3): <id name=".."/> in values, format= on android: attrs
# inside declare-styleable, and forward "@id/" references in layouts.
set -e
cd "$(dirname "$0")/target"
# done already in this target/ (mvn clean starts again)
[ -f aar.done ] && [ aar.done -nt ../pom.xml ] && exit 0
rm -rf aar classes && mkdir -p aar classes
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  mkdir -p "aar/$name"
  (cd "aar/$name" && jar xf "../../$f")
  for j in "aar/$name/classes.jar" aar/"$name"/libs/*.jar; do
    [ -f "$j" ] && (cd classes && jar xf "../$j")
  done
  if [ -d "aar/$name/res" ]; then
    find "aar/$name/res" -path '*/values*/*.xml' -exec perl -0pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
    find "aar/$name/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
done
rm -f classes/META-INF/MANIFEST.MF
touch aar.done
