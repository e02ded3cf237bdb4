#!/bin/sh
# usage: android-prepare.sh <basedir> <builddir> <framework-res.apk | android-all.jar> <aar-files dir> <classes dir> [--no-aapt]
set -eu
BASE=$1; OUT=$2; FW=$3; AARS=$4; CLASSES=$5; MODE=${6:-}
EX=$OUT/$(basename "$AARS")-x
mkdir -p "$EX" "$CLASSES"
for a in "$AARS"/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename "$a" .aar); d=$EX/$n
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$a" -d "$d" -x 'jni/*' 'assets/*' 'META-INF/*'
    for v in "$d"/res/values*/*.xml; do
      [ -f "$v" ] && sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:\([^"]*\)"/>#<attr name="android:\1"/>#g' \
        -e 's#<attr name="android:\([^"]*\)" format="[^"]*"/>#<attr name="android:\1"/>#g' \
        -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "$v"
    done
    for v in "$d"/res/*/*.xml; do
      case "$v" in */res/values*) ;; *) [ -f "$v" ] && sed -i 's#"@id/#"@+id/#g' "$v" ;; esac
    done
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF'; done
  fi
done
[ "$MODE" = "--no-aapt" ] && exit 0
if [ "${FW%.jar}" != "$FW" ]; then      # android-all jar: zip64, repack manifest + arsc for aapt -I
  FWAPK=$OUT/framework-res.apk
  if [ ! -f "$FWAPK" ] || [ "$FW" -nt "$FWAPK" ]; then
    rm -rf "$OUT/fw-x"; mkdir -p "$OUT/fw-x"
    unzip -qo "$FW" AndroidManifest.xml resources.arsc -d "$OUT/fw-x"
    (cd "$OUT/fw-x" && jar --create --no-manifest --file "$FWAPK" AndroidManifest.xml resources.arsc)
  fi
  FW=$FWAPK
fi
GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
RES="-S $BASE/src/main/res"
for d in "$EX"/*/; do [ -d "$d/res" ] && RES="$RES -S ${d}res"; done
[ -d "$BASE/src/main/assets" ] && RES="$RES -A $BASE/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" $RES \
  -I "$FW" -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
SYM=$OUT/r-symbols; rm -rf "$SYM"; mkdir -p "$SYM"
for d in "$EX"/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && cat "$d/R.txt" >> "$SYM/$pkg"
done
for f in "$SYM"/*; do
  [ -f "$f" ] || continue
  pkg=$(basename "$f"); dir=$GEN/$(echo "$pkg" | tr . /); mkdir -p "$dir"
  [ -f "$dir/R.java" ] && continue   # never overwrite the app's own R
  sort -u -k2,3 "$f" | awk -v pkg="$pkg" '
    NR==FNR { k=$2" "$3; t[k]=$1; v=$4; for(i=5;i<=NF;i++) v=v" "$i; val[k]=v; next }
    { k=$2" "$3; if (k in val) body[$2]=body[$2] "    public static final " t[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"; for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]; print "}" }
  ' "$OUT/R.txt" - > "$dir/R.java"
done
