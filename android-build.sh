#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources).
# Usage: android-build.sh <project.build.directory> <framework-res.apk>
# Inputs : target/aar/main.txt, target/aar/all.txt  (AAR paths, ':'-separated, written by
#          maven-dependency-plugin:build-classpath, in Maven resolution order)
# Outputs: target/classes/**            classes.jar (+libs/*.jar) of every main AAR
#          target/test-classes/**       same for test-only AARs (e.g. androidx.test:monitor)
#          target/generated-sources/r   R.java for the app and every library package
#          target/resources.ap_         binary resource APK for Robolectric
set -euo pipefail
T=$1; FW=$2
BASE=$(cd "$(dirname "$0")" && pwd)
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

shopt -s nullglob

A=$T/aar
rm -rf "$A/x" "$T/generated-sources/r"
mkdir -p "$A/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
tr ':' '\n' < "$A/main.txt" | sed '/^$/d' > "$A/main.lst"
tr ':' '\n' < "$A/all.txt"  | sed '/^$/d' > "$A/all.lst"

res_dirs=(); i=0; : > "$A/lib-r.lst"; : > "$A/r-missing.txt"
while read -r aar; do
  i=$((i+1)); d=$A/x/$(printf %03d $i)-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  if grep -qxF "$aar" "$A/main.lst"; then dest=$T/classes; main=1; else dest=$T/test-classes; main=0; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" 
  done
  [ $main = 1 ] || continue
  # the support library (under bga-banner) repeats androidx core's attrs: its classes only
  if [ -d "$d/res" ] && [[ "$aar" != */com/android/support/* ]]; then
    # aapt2-era syntax that aapt v1 rejects:
    #  <id name="x"/>                          -> <item type="id" name="x"/>
    #  <attr format="float" name="android:x"/> -> <attr name="android:x"/> (v1 reads it as a redefinition)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    res_dirs+=("$d/res")
  fi
  # a library needs its own R class only if it has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    echo "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)|$d/R.txt" >> "$A/lib-r.lst"
  fi
done < "$A/all.lst"

# aapt v1 does not resolve forward references (@id/x used above the @+id/x that creates it,
# which aapt2 allows and material's layouts do): pre-declare every @+id of app and libraries.
G=$A/ids-res/values; mkdir -p "$G"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "${res_dirs[@]}" \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$G/ids.xml"
res_args=(); for r in "${res_dirs[@]}" "$A/ids-res"; do res_args+=(-S "$r"); done

# first -S wins: app res, then libraries in Maven order (dependents before their deps)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FW" \
  -J "$T/generated-sources/r" --output-text-symbols "$A" \
  -F "$T/resources.ap_"

# R classes for library packages (what aapt's --extra-packages would do, but each one holds only
# the symbols of that library's R.txt, with the final ids of the app's R.txt: ~50x less source)
while IFS='|' read -r pkg rtxt; do
  out=$T/generated-sources/r/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -v rmiss="$A/r-missing.txt" '
    FNR==NR { k=$2" "$3; t[k]=$1; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; next }
    { k=$2" "$3; if (seen[k]++) next
      if (!(k in t)) { miss++; next }
      if (!($2 in body)) order[n++]=$2
      body[$2]=body[$2] "    public static final " t[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i=0;i<n;i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
          print "}"
          if (miss) printf "%s: %d symbols of its R.txt not in the app (skipped)\n", pkg, miss >> rmiss }
  ' "$A/R.txt" "$rtxt" > "$out"
done < "$A/lib-r.lst"
