#!/usr/bin/env bash
# Android resources without the Android SDK; run by exec-maven-plugin in generate-sources, from the project dir.
# In:  target/classpath.txt        the project's dependency files, ':'-separated (dependency:build-classpath)
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Out: target/classes/             classes.jar (+ libs/*.jar) of every AAR: javac, surefire and exec:java see them there
#      target/generated-sources/r  R.java of the app (aapt) and of every AAR package with an R.txt (from R.txt)
#      target/resources.ap_        compiled resources, assets and manifest
#      target/test-classes/com/android/tools/test_config.properties   where Robolectric finds them
set -euo pipefail
java_home=$1                       # ${java.home} of Maven's JDK, for javap
t=${2:-$PWD/target}                # ${project.build.directory}
fw=/usr/share/android-framework-res/framework-res.apk      # Android 10 (API 29), Debian package android-framework-res
manifest=$PWD/src/main/AndroidManifest.xml
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)

rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

res=(-S "$PWD/src/main/res")       # app first: its resources win over the libraries'
declare -A rtxt                     # library package -> its R.txt file(s)
n=0
IFS=: read -ra deps <<< "$(cat "$t/classpath.txt")"
for aar in "${deps[@]}"; do
  case $aar in
    */android-all-*.jar) android_all=$aar; continue ;;
    *.aar) n=$((n + 1)) ;;
    *) continue ;;
  esac
  d=$t/aar/$n-$(basename "$aar" .aar)    # numbered: equal file names from different groups stay apart
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt2's <id name="x"/> shorthand is unknown to aapt v1
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then          # its code reads <its package>.R at run time
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    rtxt[$p]="${rtxt[$p]:-} $d/R.txt"
  fi
done

# framework-res.apk is Android 10 (API 29), but libraries use newer attributes (androidx.core >= 1.7: android:lStar).
# Declare the public attrs added in API 30+ (ids above 0x01010606) with their real ids, read from android-all, in a stub
# "android" package that aapt includes too.
stub=$t/aapt-android-stub
mkdir -p "$stub/res/values"
echo '<manifest package="android"/>' > "$stub/AndroidManifest.xml"
{ echo '<resources>'
  "$java_home/bin/javap" -cp "$android_all" -constants 'android.R$attr' | awk '/static final int/ {
    sub(";", "", $NF); if ($NF + 0 > 16844294)
      printf "<attr name=\"%s\"/><public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", $(NF-2), $(NF-2), $NF }'
  echo '</resources>'; } > "$stub/res/values/public.xml"
aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$stub/android.apk"

assets=()
if [ -d src/main/assets ]; then assets=(-A "$PWD/src/main/assets"); fi

# aapt's stderr is full of harmless "entry index(...) is beyond type entryCount" lines caused by the stub
if ! aapt package -f -m --auto-add-overlay -M "$manifest" "${res[@]}" "${assets[@]}" \
     -I "$fw" -I "$stub/android.apk" --output-text-symbols "$t" \
     -J "$t/generated-sources/r" -F "$t/resources.ap_" > "$t/aapt.log" 2>&1; then
  grep -v 'beyond type entryCount\|entry count inconsistent' "$t/aapt.log" >&2; exit 1
fi

# R.java for each library: the symbols of its R.txt with the ids the app got (what the Android Gradle plugin does;
# aapt's --extra-packages would also work but writes the app's full R into every package, ~6x slower to compile)
: > "$t/R-missing.txt"
for p in "${!rtxt[@]}"; do
  [ "$p" = "$pkg" ] && continue
  mkdir -p "$t/generated-sources/r/${p//.//}"
  awk -v pkg="$p" -v missing="$t/R-missing.txt" '
    FNR == NR { v[$2 " " $3] = $0; next }                  # app R.txt: "int attr foo 0x7f010000"
    !(($2 " " $3) in v) { print pkg ": " $0 >> missing; next }    # e.g. from an excluded dependency
    seen[$2 " " $3]++ { next }
    { n = split(v[$2 " " $3], f, " "); val = f[4]; for (i = 5; i <= n; i++) val = val " " f[i]
      body[$2] = body[$2] "    public static " $1 " " $3 " = " val ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (type in body) printf "  public static final class %s {\n%s  }\n", type, body[type]
          print "}" }' "$t/R.txt" ${rtxt[$p]} > "$t/generated-sources/r/${p//.//}/R.java"
done

# Robolectric (binary resources mode) reads only these keys; without the manifest targetSdkVersion falls back to 24
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$t/resources.ap_
PROPS
