#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase initialize) from the project dir, after
# maven-dependency-plugin copied every AAR dependency to target/aars/.
#  1. unzip each AAR; put its classes.jar (+ libs/*.jar) into target/classes, so that
#     kotlinc, kapt, javac and surefire all see them;
#  2. aapt (v1, Debian) links app + library resources against the API-29 framework-res:
#     R.java for the app package and for every library package that has resources,
#     and target/resources.ap_ (the resource apk Robolectric loads);
#  3. javac compiles the R classes straight into target/classes.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# Always start from empty class/kapt outputs: kapt sees target/classes, and stale Hilt classes
# there (e.g. the processed-root sentinel) make Hilt skip generating the component on a re-run;
# kotlinc never deletes the class of a removed test, which surefire would still run.
rm -rf "$T/aar" "$T/r-src" "$T/classes" "$T/kotlin-classes" "$T/test-classes" "$T/generated-sources/kapt" "$T/kaptStubs"
mkdir -p "$T/aar" "$T/classes" "$T/r-src"
S=(); P=(); A=()
[ -d src/main/assets ] && A+=(-A src/main/assets)
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  [ -d "$d/assets" ] && A+=(-A "$d/assets")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # AARs are built by aapt2; rewrite the forms aapt v1 rejects
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    # aapt2 allows a forward @id/x reference; aapt v1 needs @+id/x
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(printf '%s\n' "${P[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  "${A[@]}" -I "$FW" -J "$T/r-src" --extra-packages "$EXTRA" -F "$T/resources.ap_"
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/r-src" -name R.java)
