#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path,
# and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
out=target; gen=$out/generated-sources/r
mkdir -p $out/classes $gen
res=() pkgs=()
for a in $out/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $out/classes
  if [ -d "$d/res" ]; then
    # aapt 1 reads the older form: no <id> tags, no format on framework attrs, no API-31 lStar
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#<attr name="android:lStar"/>##g' \
      -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    # nor forward @id/ references in layouts
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # nor what API 30 and later add (its framework is API 29)
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
    # and has no <macro>: each @macro/x is replaced by its value
    if grep -q '<macro ' "$d/res/values/values.xml" 2>/dev/null; then
      sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#p' "$d/res/values/values.xml" > "$d/macros.sed"
      sed -i '/<macro /d' "$d/res/values/values.xml"
      grep -rl '@macro/' "$d/res" | xargs sed -i -f "$d/macros.sed"
    fi
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -J $gen -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_
# android:lStar went from the styleables above; the libraries still read its index, which is app:lStar's
grep -rl 'ColorStateListItem_lStar = ' $gen | xargs -r sed -i \
  's/\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
