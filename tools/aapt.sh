# Unpacks the AARs (classes into target/classes, res for aapt), then builds target/resources.ap_ and the R classes
# with Debian's aapt v1. The checked-in com/tallaria/huiben/R.java keeps its numbers (tools/pin.sh pins them).
set -e
T=target; rm -rf $T/generated-sources/r $T/aar-x; mkdir -p $T/generated-sources/r $T/classes $T/aar-x
S=""; PK=""
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar); mkdir -p $d; unzip -q -o $a -d $d 'res/*' AndroidManifest.xml classes.jar 2>/dev/null || true
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -q -o ../../$d/classes.jar -x 'META-INF/MANIFEST.MF' 'META-INF/*.version' 2>/dev/null || true)
  [ -d $d/res ] || continue
  # aapt v1 reads an older resource syntax than the libraries are written in
  for f in $d/res/values*/values*.xml; do [ -f $f ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' $f; done
  rm -rf $d/res/*-v3[0-9]* $d/res/*-v[4-9][0-9]*
  grep -rl '@id/' $d/res --include=*.xml | xargs -r sed -i 's#@id/#@+id/#g'
  S="$S -S $d/res"; PK="$PK:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
. tools/pin.sh
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -S $T/pin $S --auto-add-overlay -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $T/generated-sources/r \
  --extra-packages ${PK#:}:com.quavovex.yehbs:com.ixvetec.yshbgs:com.quanozo.saassdk
rm $T/generated-sources/r/com/tallaria/huiben/R.java
